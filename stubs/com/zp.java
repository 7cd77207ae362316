// Stand-in for the ad SDK's banner view: no network; reports loaded a moment after b().
package com;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class zp extends FrameLayout {
    public wp adSize;
    public String adUnitId;
    public tp listener;
    public boolean paused;

    public zp(Context context) {
        super(context);
    }

    public void setAdSize(wp adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(tp listener) {
        this.listener = listener;
    }

    // Load: the listener may be set after this call
    public void b(vp request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.j();
                }
            }
        });
    }

    public void c() {
        paused = true;
    }

    public void d() {
        paused = false;
    }
}
