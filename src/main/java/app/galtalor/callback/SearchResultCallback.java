/*
 * Receives an activity result, logs it, and updates the host's search state from the result code
 * alone. The result's Intent data is not read.
 */
package app.galtalor.callback;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.telrolio.galtalor.ui.activity.GaltaLorIndexActivity;

public class SearchResultCallback implements ActivityResultCallback<ActivityResult> {
    private final GaltaLorIndexActivity activity;

    public SearchResultCallback(GaltaLorIndexActivity host) {
        activity = host;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Log.d("GaltaLorIndexActivity", "ActivityResult-->" + result);
        // RESULT_CANCELED marks the search cancelled and hides its views. Any other code,
        // including RESULT_OK, restarts the search.
        if (Activity.RESULT_CANCELED == result.getResultCode()) {
            // On this path startSearching is not called. Only the flag and the two views change.
            activity.searchCancelled = true;
            activity.searchLayout.setVisibility(View.GONE);
            activity.overtimeTip.setVisibility(View.GONE);
        } else {
            // Example: RESULT_OK (-1) or any custom code such as 5 restarts the search.
            activity.startSearching();
        }
    }
}
