// Stand-in for blankj AndroidUtilCode's ToastUtils: showShort() shows a short toast in the running application.
package com.blankj.utilcode.util;

import android.app.Application;
import android.widget.Toast;

public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showShort(String text) {
        // Shows on the calling thread; the library's ToastUtils posts to the main thread.
        Toast.makeText(application(), text, Toast.LENGTH_SHORT).show();
    }

    private static Application application() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
