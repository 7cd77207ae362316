/*
 * Handles the outcome of HomeFragment's storage permission request for one action string. When
 * permission is granted, "START" opens the gallery picker. "CREATION" either shows a loaded
 * interstitial, setting click_id to llMyCreation so the ad's close handler opens creations, or
 * opens CreationActivity directly. A denial shows a snackbar whose Allow action repeats the
 * request, while a blocked permission offers a Settings action instead.
 */
package com;

import android.content.Intent;

import com.melrelix.magicbrusheffect.Activities.CreationActivity;
import com.melrelix.magicbrusheffect.R;
import com.google.android.material.snackbar.Snackbar;

public class PermissionCallback implements PermissionListener {
    public final HomeFragment owner;
    public final String action;

    public PermissionCallback(HomeFragment home,String action) {
        this.owner = home;
        this.action = action;
    }

    @Override
    public void onPermissionGranted() {
        // matches treats the action as a regular expression over the whole string, so only exactly
        // "START" or "CREATION" triggers anything.
        if (action.matches("START")) {
            this.owner.pickImage();
        } else if (action.matches("CREATION")) {
            if (this.owner.interstitialAd != null && this.owner.interstitialAd.isLoaded()) {
                this.owner.interstitialAd.show();
                this.owner.click_id = R.id.llMyCreation;
                return;
            }
            Intent intent = new Intent(this.owner.getActivity(), CreationActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.owner.startActivity(intent);
        }

    }

    @Override
    public void onPermissionDenied() {
        Snackbar snackbar = Snackbar.make(this.owner.getView(), "Allow Permission First !", Snackbar.LENGTH_LONG);
        snackbar.setAction("Allow", new RetryClickListener(this));
        snackbar.show();
    }

    @Override
    public void onPermissionBlocked() {
        Snackbar snackbar = Snackbar.make(this.owner.getView(), "Go to Setting Allow Permission!", Snackbar.LENGTH_LONG);
        snackbar.setAction("Setting", new SettingsClickListener(this));
        snackbar.show();
    }
}
