// Stand-in for the ad SDK's ad listener.
package com;

public abstract class BannerAdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
