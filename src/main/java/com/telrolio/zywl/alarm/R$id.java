package com.telrolio.zywl.alarm;

/**
 * View ids used by the app layouts. This is a constants-only holder.
 */
public final class R$id {
    private R$id() {
    }

    public static final int indicator_layout = 2131296523;
    public static final int tabLayout = 2131296819;
    public static final int to_main = 2131296859;
    public static final int viewpager = 2131296891;
    public static final int webview = 2131296899;
}
