/*
 * Snackbar action that asks for permissions again with the same action string, so a later grant
 * carries out the original request.
 */
package com;

import android.view.View;

public class RetryClickListener implements View.OnClickListener {
    public final PermissionCallback permissionCallback;

    public RetryClickListener(PermissionCallback cb) {
        this.permissionCallback = cb;
    }

    @Override
    public void onClick(View v) {
        permissionCallback.owner.requestPermissionThen(permissionCallback.action);
    }
}
