// Stand-in for the ad SDK's web view listener.
package com;

public class AdWebViewListener {
    public final AdRequestFactory factory;

    public AdWebViewListener(AdRequestFactory factory) {
        this.factory = factory;
    }
}
