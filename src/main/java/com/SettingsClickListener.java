/*
 * Snackbar action that opens this app's details screen in system Settings, using a package: URI
 * built from the hosting activity's package name. It starts with request code 5, which
 * HomeFragment's onActivityResult does not route, so returning from Settings does nothing there.
 */
package com;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

public class SettingsClickListener implements View.OnClickListener {
    public final PermissionCallback permissionCallback;

    public SettingsClickListener(PermissionCallback cb) {
        this.permissionCallback = cb;
    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", this.permissionCallback.owner.getActivity().getPackageName(), null);
        intent.setData(uri);
        this.permissionCallback.owner.startActivityForResult(intent, 5);
    }
}
