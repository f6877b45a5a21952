// Stand-in for PermissionX's RequestCallback: the outcome of one permission request.
package permission;

import java.util.List;

public interface PermissionResultCallback {
    void onPermissionResult(boolean allGranted, List granted, List denied);
}
