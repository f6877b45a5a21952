package com.telrolio.zywl.alarm;

public final class R$layout {
    private R$layout() {
    }

    public static final int activity_guide = 2131492895;
    public static final int activity_main = 2131492896;
    public static final int activity_protocol = 2131492897;
    /**
     * activity_splash has no binding entry; SplashActivity inflates it with setContentView.
     */
    public static final int activity_splash = 2131492898;
}
