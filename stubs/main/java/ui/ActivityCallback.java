package ui;

import android.app.Activity;

/**
 * Stands in for a small library callback that ByteBufferTranscoder implements: it is handed an
 * activity. No caller names the library.
 */
public interface ActivityCallback {
    void onActivity(Activity activity);
}
