package com.telrolio.zywl.alarm;

public final class R$string {
    private R$string() {
    }

    public static final int app_biteKeeper = 2131820572;
    public static final int app_biteKeeper_alarm = 2131820573;
    public static final int app_enter = 2131820574;
    public static final int app_name = 2131820575;
    public static final int app_skip = 2131820576;
    public static final int app_to_cancel = 2131820577;
    public static final int app_to_main = 2131820578;
    public static final int app_to_setting = 2131820579;
    /**
     * MainActivity's GPS dialog uses this message, with app_to_setting and app_to_cancel as its
     * buttons.
     */
    public static final int app_turn_on_location = 2131820580;
}
