// Stand-in for the ad SDK's web view factory: builds a plain AdWebView for the ad unit.
package com;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbbd;

public class WebViewFactory {
    public static AdWebView newAdWebView(Context context, WebViewSize size, String adUnitId, boolean flag1, boolean flag2, AdConfiguration configuration, zzbbd sizeInfo, Object extra, AdWebViewListener listener, AdCache cache, SignalSource signals, AdTimer timer, boolean flag3) throws WebViewException {
        return new AdWebView(adUnitId);
    }
}
