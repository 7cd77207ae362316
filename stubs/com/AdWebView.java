// Stand-in for the ad SDK's ad web view: no web content; keeps its ad unit and the last event sent.
package com;

import java.util.Map;

public class AdWebView {
    public final String adUnitId;
    public String lastEvent;
    public Map lastParams;

    public AdWebView(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void sendEvent(String name, Map params) {
        this.lastEvent = name;
        this.lastParams = params;
    }
}
