package com.telrolio.zywl.alarm;

public final class R {
/**
 * Colour resource ids. Each value must match the packaged resource table, and the private
 * constructor prevents instances.
 */
public static final class color {
    private color() {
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

public static final class drawable {
    private drawable() {
    }

    /**
     * ic_guide_1 to ic_guide_3 are the guide pages in order. The two shape_guide drawables mark
     * the selected and unselected dots.
     */
    public static final int ic_guide_1 = 2131230846;
    public static final int ic_guide_2 = 2131230847;
    public static final int ic_guide_3 = 2131230848;
    public static final int ic_launcher_background = 2131230850;
    public static final int ic_launcher_foreground = 2131230851;
    public static final int icon_bitekeeper = 2131230860;
    public static final int shape_guide_select = 2131230904;
    public static final int shape_guide_un_select = 2131230905;
    public static final int welcome_layler_drawable = 2131230911;
}

/**
 * View ids used by the app layouts. This is a constants-only holder.
 */
public static final class id {
    private id() {
    }

    public static final int indicator_layout = 2131296523;
    public static final int tabLayout = 2131296819;
    public static final int to_main = 2131296859;
    public static final int viewpager = 2131296891;
    public static final int webview = 2131296899;
}

public static final class layout {
    private layout() {
    }

    public static final int activity_guide = 2131492895;
    public static final int activity_main = 2131492896;
    public static final int activity_protocol = 2131492897;
    /**
     * activity_splash has no binding entry; SplashActivity inflates it with setContentView.
     */
    public static final int activity_splash = 2131492898;
}

public static final class mipmap {
    private mipmap() {
    }

    /**
     * Launcher icon ids. The private constructor keeps this holder constants-only.
     */
    public static final int ic_launcher = 2131624033;
    public static final int ic_launcher_round = 2131624034;
}

public static final class string {
    private string() {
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

public static final class style {
    private style() {
    }

    /**
     * Sole theme id. The private constructor blocks instantiation of this holder.
     */
    public static final int Theme_TelrolioAlarm = 2131886698;
}

public static final class xml {
    private xml() {
    }

    /**
     * Ids of the XML configuration resources. This class only holds constants.
     */
    public static final int backup_rules = 2132017152;
    public static final int data_extraction_rules = 2132017153;
    public static final int network_security_config = 2132017155;
}

}
