// Stand-in for androidx.core.app.NotificationCompat (androidx.core is an AAR): the Builder, with the
// fields the code sets; build() carries the when, icon, defaults and flags of mNotification over.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

public class NotificationCompat {

    public static class Builder {
        public final Context mContext;
        public CharSequence mContentTitle;
        public CharSequence mContentText;
        public PendingIntent mContentIntent;
        public int mPriority;
        public String mGroupKey;
        public boolean mGroupSummary;
        public String mCategory;
        public int mVisibility;
        public String mChannelId;
        public final Notification mNotification = new Notification();
        private Bitmap mLargeIcon;

        public Builder(Context context, String channelId) {
            this.mContext = context;
            this.mChannelId = channelId;
            mNotification.when = System.currentTimeMillis();
        }

        public Builder setLargeIcon(Bitmap icon) {
            mLargeIcon = icon;
            return this;
        }

        public Notification build() {
            Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? new Notification.Builder(mContext, mChannelId) : new Notification.Builder(mContext);
            // Only these mNotification fields reach the result; androidx also copies fields such
            // as sound, vibrate and lights.
            builder.setWhen(mNotification.when).setSmallIcon(mNotification.icon).setContentTitle(mContentTitle)
                    .setContentText(mContentText).setContentIntent(mContentIntent).setLargeIcon(mLargeIcon)
                    .setPriority(mPriority).setCategory(mCategory).setVisibility(mVisibility).setGroup(mGroupKey)
                    .setGroupSummary(mGroupSummary).setDefaults(mNotification.defaults);
            Notification notification = builder.build();
            notification.flags |= mNotification.flags;
            return notification;
        }
    }
}
