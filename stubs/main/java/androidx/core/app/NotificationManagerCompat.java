// Stand-in for androidx.core.app.NotificationManagerCompat, under the short names the code calls:
// a_5 = context, b = the framework NotificationManager; f = side-channel lock, g = the side-channel
// sender (SideChannelManager, its handler b), NotifyTask = a queued notify task.
package androidx.core.app;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class NotificationManagerCompat {
    public static final Object f = new Object();
    public static SideChannelManager g;

    public final Context a_5;
    public final NotificationManager b;

    public NotificationManagerCompat(Context context) {
        a_5 = context;
        b = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static class NotifyTask {
        public final String packageName;
        public final int id;
        public final String tag;
        public final Notification notification;

        public NotifyTask(String packageName, int id, String tag, Notification notification) {
            this.packageName = packageName;
            this.id = id;
            this.tag = tag;
            this.notification = notification;
        }
    }

    /** Posts the queued tasks through the framework manager, in order, on the main looper. */
    public static class SideChannelManager {
        public final Handler b;

        public SideChannelManager(Context context) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            b = new Handler(Looper.getMainLooper(), msg -> {
                NotifyTask task = (NotifyTask) msg.obj;
                manager.notify(task.tag, task.id, task.notification);
                return true;
            });
        }
    }
}
