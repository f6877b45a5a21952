package com.telrolio.zywl.alarm;

/**
 * Colour resource ids. Each value must match the packaged resource table, and the private
 * constructor prevents instances.
 */
public final class R$color {
    private R$color() {
    }

    /**
     * The underscore prefix is needed because a Java identifier cannot start with a hex digit.
     */
    public static final int _40000000 = 2131099654;
    public static final int _73FFFFFF = 2131099657;
    public static final int _F2F2F2 = 2131099664;
    public static final int appColorLight = 2131099701;
    public static final int black = 2131099706;
    public static final int colorAccent = 2131099720;
    public static final int colorPrimary = 2131099721;
    public static final int colorPrimaryDark = 2131099722;
    public static final int purple_200 = 2131100259;
    public static final int purple_500 = 2131100260;
    public static final int purple_700 = 2131100261;
    public static final int teal_200 = 2131100275;
    public static final int teal_700 = 2131100276;
    public static final int white = 2131100283;
}
