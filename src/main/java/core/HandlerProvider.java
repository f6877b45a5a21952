/*
 * get creates the main-looper Handler on its first call and returns that same object afterwards.
 * postDelayed wraps task in an obtained Message whose obj is token, which is what
 * removeCallbacksAndMessages matches when cancelling.
 */
package core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** The one main-thread handler the BLE library posts to. */
public class HandlerProvider {
    private static Handler handler;

    public static Handler get() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    /** Posts task after delay ms under token, for removeCallbacksAndMessages(token); any API level. */
    public static void postDelayed(Handler handler, Runnable task, Object token, long delay) {
        Message message = Message.obtain(handler, task);
        message.obj = token;
        handler.sendMessageDelayed(message, delay);
    }
}
