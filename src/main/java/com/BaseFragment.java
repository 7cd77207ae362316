/*
 * Checks and requests runtime permissions for fragments. askPermissions calls back at once when
 * every permission is already held. Otherwise it stores the listener and requests the whole array.
 * onRequestPermissionsResult then sorts the answer into granted, denied or blocked and reports it
 * on that stored listener.
 */
package com;

import android.app.Fragment;
import android.content.pm.PackageManager;

public class BaseFragment extends Fragment {
    public PermissionListener permissionListener;

    public void askPermissions(String[] permissions, PermissionListener listener) {
        for (String permission : permissions) {
            if (getActivity().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                this.permissionListener = listener;
                // One missing permission is enough to request the whole array again; the request
                // code 1 is not checked when the result arrives.
                requestPermissions(permissions, 1);
                return;
            }
        }
        listener.onPermissionGranted();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty answer means the request was cancelled: treated as denied
        boolean refused = grantResults.length == 0, rationale = refused;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                refused = true;
                // A refusal counts as blocked only when no refused permission still allows a
                // rationale, which is how the platform reports a permission the user asked not to
                // be asked about again.
                rationale |= shouldShowRequestPermissionRationale(permissions[i]);
            }
        }
        if (!refused) {
            this.permissionListener.onPermissionGranted();
        } else if (rationale) {
            this.permissionListener.onPermissionDenied();
        } else {
            this.permissionListener.onPermissionBlocked();
        }
    }
}
