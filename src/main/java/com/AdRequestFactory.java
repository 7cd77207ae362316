/*
 * Holds the collaborators needed to build ad web views and hands them, together with a size given
 * on each call, to WebViewFactory.newAdWebView. createAd always passes false for the final flag,
 * while buildAd lets the caller choose it. Each view built here gets a new AdWebViewListener bound
 * to this factory, and getExecutor is a static accessor for the executor field.
 */
package com;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbbd;
import com.google.android.gms.internal.ads.zzvh;

public final class AdRequestFactory {
    public final zzbbd sizeInfo;

    public final AdExecutor executor;
    public final SignalSource signals;
    public final Context context;
    public final AdTimer timer;
    public final AdConfiguration configuration;
    public final AdCache cache;

    public AdRequestFactory(WebViewFactory factory,Context context, AdRequestContext requestContext, AdConfiguration configuration, zzbbd sizeInfo, AdCache cache, SignalSource signals, AdExecutor executor, DefaultAdTimer timer) {

        this.context = context;
        this.configuration = configuration;
        this.sizeInfo = sizeInfo;
        this.cache = cache;
        this.signals= signals;
        this.executor = executor;
        this.timer = timer;
    }
    public final AdWebView createAd(zzvh adSize) throws WebViewException {
        return buildAd(adSize, false);
    }

    public final AdWebView buildAd(zzvh adSize, boolean z) throws WebViewException {
        // The size object supplies both the WebViewSize, through fromAdSize, and its b member. The
        // two false flags and the null argument are the same for every view built here.
        return WebViewFactory.newAdWebView(this.context, WebViewSize.fromAdSize(adSize), adSize.b, false, false, this.configuration, this.sizeInfo, null, new AdWebViewListener(this), this.cache, this.signals, this.timer, z);
    }
    public static AdExecutor getExecutor(AdRequestFactory factory) {
        return factory.executor;
    }
}
