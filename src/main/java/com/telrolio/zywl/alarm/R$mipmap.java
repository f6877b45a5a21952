package com.telrolio.zywl.alarm;

public final class R$mipmap {
    private R$mipmap() {
    }

    /**
     * Launcher icon ids. The private constructor keeps this holder constants-only.
     */
    public static final int ic_launcher = 2131624033;
    public static final int ic_launcher_round = 2131624034;
}
