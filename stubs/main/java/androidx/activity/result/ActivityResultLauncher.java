// Stand-in for androidx.activity.result.ActivityResultLauncher: launch starts the contract's intent for a
// result under its own request code and hands the parsed result to the callback when the activity
// receives it (see AppCompatActivity.onActivityResult).
package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

public class ActivityResultLauncher<I> {
    private final Activity activity;
    private final int requestCode;
    private final ActivityResultContract<I, Object> contract;
    private final ActivityResultCallback<Object> callback;

    @SuppressWarnings("unchecked")
    public <O> ActivityResultLauncher(Activity activity, int requestCode, ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.contract = (ActivityResultContract<I, Object>) contract;
        this.callback = (ActivityResultCallback<Object>) callback;
    }

    public void launch(I input, Object options) {
        // The options argument is ignored here; the androidx launcher passes it on when it starts
        // the activity.
        activity.startActivityForResult(contract.createIntent(activity, input), requestCode);
    }

    /** Hands the result on when it answers this launcher's request; true if it did. */
    public boolean dispatch(int code, int resultCode, Intent data) {
        if (code != requestCode) return false;
        callback.onActivityResult(contract.parseResult(resultCode, data));
        return true;
    }
}
