// Stand-in for the ad SDK's URL pinger: no network; keeps what it was asked to load.
package com;

public class UrlLoader {
    public final String query;
    public String loaded;

    public UrlLoader(String query) {
        this.query = query;
    }

    public void load(String adUnitId) {
        this.loaded = adUnitId;
    }
}
