// Stand-in for PermissionX's PermissionBuilder: asks the user for the permissions not yet granted
// (through a headless fragment that receives the answer) and reports which were granted and denied.
// Background location, when asked for, is requested together with the others.
package permission;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class PermissionRequest {
    private static final String TAG = "permission.PermissionRequest";
    private static final int REQUEST_CODE = 0x7E;

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    /**
     * The fragment and permissionsWontRequest arguments are ignored here; PermissionX hosts its
     * request in the given fragment and counts permissionsWontRequest as denied in the result.
     */
    public PermissionRequest(Activity activity, Object fragment, Set<String> normalPermissions,
            boolean requestBackgroundLocation, Set<String> permissionsWontRequest) {
        this.activity = activity;
        permissions.addAll(normalPermissions);
        if (requestBackgroundLocation) permissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
    }

    public void request(PermissionResultCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onPermissionResult(true, granted, new ArrayList<>());
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.granted = granted;
        fragment.callback = callback;
        activity.getFragmentManager().beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        fragment.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
    }

    /** Receives the system's answer and hands it to the callback, then leaves. */
    public static class RequestFragment extends Fragment {
        List<String> granted;
        PermissionResultCallback callback;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || callback == null) return;
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(permissions[i]);
                } else {
                    denied.add(permissions[i]);
                }
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            callback.onPermissionResult(denied.isEmpty(), granted, denied);
        }
    }
}
