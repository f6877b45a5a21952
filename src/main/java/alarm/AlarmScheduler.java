/*
 * A holder with one final context field, set by its constructor, and no behaviour of its own.
 */
package alarm;

import android.content.Context;

/**
 * Made by the control screen for its context; it schedules nothing itself.
 */
public class AlarmScheduler {
    public final Context context;

    public AlarmScheduler(Context context) {
        this.context = context;
    }
}
