package ui;

import android.app.Activity;

/**
 * Stands in for a small library callback that R8 merged into ByteBufferTranscoder: it is handed an
 * activity. No caller names the library.
 */
public interface ActivityCallback {
    void onActivity(Activity activity);
}
