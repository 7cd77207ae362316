// Stand-in for the ad SDK's ad web view: no web content; keeps what it was built with and the last event sent.
package com;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbbd;

import java.util.Map;

public class AdWebView {
    public final Context context;
    public final WebViewSize size;
    public final String adUnitId;
    public final boolean flag1, flag2, flag3;
    public final AdConfiguration configuration;
    public final zzbbd sizeInfo;
    public final Object extra;
    public final AdWebViewListener listener;
    public final AdCache cache;
    public final SignalSource signals;
    public final AdTimer timer;
    public String lastEvent;
    public Map lastParams;

    public AdWebView(Context context, WebViewSize size, String adUnitId, boolean flag1, boolean flag2, AdConfiguration configuration, zzbbd sizeInfo, Object extra, AdWebViewListener listener, AdCache cache, SignalSource signals, AdTimer timer, boolean flag3) {
        this.context = context;
        this.size = size;
        this.adUnitId = adUnitId;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.configuration = configuration;
        this.sizeInfo = sizeInfo;
        this.extra = extra;
        this.listener = listener;
        this.cache = cache;
        this.signals = signals;
        this.timer = timer;
        this.flag3 = flag3;
    }

    public void sendEvent(String name, Map params) {
        this.lastEvent = name;
        this.lastParams = params;
    }
}
