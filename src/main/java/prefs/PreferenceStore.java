/*
 * Process-wide holder of one SharedPreferences file, opened in private mode from the application
 * context. getInstance returns null until init has run, and each init call replaces the holder.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preference file. App opens it before any screen reads it.
 */
public class PreferenceStore {
    private static PreferenceStore instance;

    public final SharedPreferences preferences;

    private PreferenceStore(Context context) {
        preferences = context.getSharedPreferences("telrolio_alarm", Context.MODE_PRIVATE);
    }

    public static synchronized void init(Context context) {
        // Using the application context keeps the store from holding on to an activity.
        instance = new PreferenceStore(context.getApplicationContext());
    }

    public static PreferenceStore getInstance() {
        return instance;
    }
}
