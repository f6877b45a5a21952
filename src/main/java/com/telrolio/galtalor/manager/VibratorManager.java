/*
 * Looks up the system Vibrator once per instance and exposes it alongside a shared timing pattern
 * of 1 then 100 milliseconds.
 */
package com.telrolio.galtalor.manager;

import android.content.Context;
import android.os.Vibrator;

/**
 * 震动控制
 */
public class VibratorManager {

    public static final long[] vibratePattern = {1, 100};
    public Vibrator vibrator;

    public VibratorManager(Context context) {
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }
}
