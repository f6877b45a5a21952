/*
 * Uses the default locale and time zone, so the same instant can fall under different keys in
 * different zones. A new formatter is made on each call, so no SimpleDateFormat is shared between
 * threads.
 */
package util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The day key that alarm records are grouped under. */
public class DateUtils {
    /** The calendar day of a time in milliseconds, as yyyy-MM-dd. */
    public static String dateKey(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(time));
    }
}
