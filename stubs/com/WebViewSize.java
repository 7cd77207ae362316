// Stand-in for the ad SDK's web view size.
package com;

import com.google.android.gms.internal.ads.zzvh;

public class WebViewSize {
    public final zzvh adSize;

    public WebViewSize(zzvh adSize) {
        this.adSize = adSize;
    }

    public static WebViewSize fromAdSize(zzvh adSize) {
        return new WebViewSize(adSize);
    }
}
