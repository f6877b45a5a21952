// Stand-in for androidx.core.app.NotificationManagerCompat, under the short names the code calls:
// a_5 = context, b = the framework NotificationManager; f = side-channel lock, g = the side-channel
// sender (c_2, its handler b), a_2 = a queued notify task.
package x;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class m_2 {
    public static final Object f = new Object();
    public static c_2 g;

    public final Context a_5;
    public final NotificationManager b;

    public m_2(Context context) {
        a_5 = context;
        b = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static class a_2 {
        public final String packageName;
        public final int id;
        public final String tag;
        public final Notification notification;

        public a_2(String packageName, int id, String tag, Notification notification) {
            this.packageName = packageName;
            this.id = id;
            this.tag = tag;
            this.notification = notification;
        }
    }

    /** Posts the queued tasks through the framework manager, in order, on the main looper. */
    public static class c_2 {
        public final Handler b;

        public c_2(Context context) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            b = new Handler(Looper.getMainLooper(), msg -> {
                a_2 task = (a_2) msg.obj;
                manager.notify(task.tag, task.id, task.notification);
                return true;
            });
        }
    }
}
