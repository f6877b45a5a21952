package com.telrolio.zywl.alarm;

public final class R$style {
    private R$style() {
    }

    /**
     * Sole theme id. The private constructor blocks instantiation of this holder.
     */
    public static final int Theme_TelrolioAlarm = 2131886698;
}
