// Stand-in for androidx.core.app.NotificationCompat (androidx.core is an AAR): the Builder, with the
// short field names the code sets: e = title, f = text, g = content intent, i = priority, k = group,
// l = group summary, m = category, o = visibility, p = channel id, r = the notification whose when,
// icon, defaults and flags are carried over; a() = build.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

public class NotificationCompat {

    public static class Builder {
        public final Context context;
        public CharSequence e;
        public CharSequence f;
        public PendingIntent g;
        public int i;
        public String k;
        public boolean l;
        public String m;
        public int o;
        public String p;
        public final Notification r = new Notification();
        private Bitmap largeIcon;

        public Builder(Context context, String channelId) {
            this.context = context;
            this.p = channelId;
            r.when = System.currentTimeMillis();
        }

        public Builder setLargeIcon(Bitmap icon) {
            largeIcon = icon;
            return this;
        }

        public Notification a() {
            Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? new Notification.Builder(context, p) : new Notification.Builder(context);
            builder.setWhen(r.when).setSmallIcon(r.icon).setContentTitle(e).setContentText(f)
                    .setContentIntent(g).setLargeIcon(largeIcon).setPriority(i).setCategory(m)
                    .setVisibility(o).setGroup(k).setGroupSummary(l).setDefaults(r.defaults);
            Notification notification = builder.build();
            notification.flags |= r.flags;
            return notification;
        }
    }
}
