/*
 * Callback for BaseFragment.askPermissions: granted, denied with a rationale still possible, or
 * blocked.
 */
package com;

public interface PermissionListener {
    void onPermissionGranted();

    void onPermissionDenied();

    void onPermissionBlocked();
}
