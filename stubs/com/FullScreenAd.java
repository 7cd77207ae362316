// Stand-in for the ad SDK's interstitial: no network; loads, and closes after show(), a moment later.
package com;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class FullScreenAd {
    public final Context context;
    public String adUnitId;
    public BannerAdListener listener;
    public boolean loaded;

    public FullScreenAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdLoadRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdClosed();
            }
        });
    }
}
