package com.telrolio.zywl.alarm;

public final class R$drawable {
    private R$drawable() {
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
