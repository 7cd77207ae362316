/*
 * Callback that, on success, casts the result to AdWebView and sends it the event named by key
 * with the stored params. A result of any other type throws ClassCastException. onError does
 * nothing.
 */
package com;

import java.util.Map;

public final class ParamsConsumer implements ResultCallback {
    public final Map params;
    public final String key;
    public ParamsConsumer(AdEventDispatcher dispatcher,String key, Map params) {
        this.key=key;
        this.params=params;
    }

    @Override
    public final void onError(Throwable th) {

    }

    @Override
    public final void onSuccess(Object result) {
        ((AdWebView)result).sendEvent(this.key,this.params);
    }
}
