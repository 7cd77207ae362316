/*
 * Background task that loads a query for an ad unit. The context constructor builds the query from
 * a URL through AdRuntime's helper, and runTask passes the unit id to UrlLoader.load.
 */
package com;

import android.content.Context;

public final class InterstitialLoader extends BackgroundTask {
    public final String adUnitId;
    public final UrlLoader loader;

    public InterstitialLoader(Context context,String adUrl, String adUnitId) {
        this(adUnitId, AdRuntime.getHelper().buildQuery(context,adUrl));
    }

    public InterstitialLoader(String adUnitId, String query) {
        this.loader= new UrlLoader(query);
        this.adUnitId=adUnitId;
    }
    @Override
    public final void runTask() {
        this.loader.load(this.adUnitId);
    }
}
