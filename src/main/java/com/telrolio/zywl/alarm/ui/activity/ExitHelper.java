/*
 * Ends the app by killing its own process, without running activity lifecycle callbacks.
 */
package com.telrolio.zywl.alarm.ui.activity;

import android.os.Process;

/**
 * Leaves the app from the main screen's Back.
 */
public class ExitHelper {
    public static void exit() {
        Process.killProcess(Process.myPid());
    }
}
