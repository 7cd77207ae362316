// Stand-in for the ad SDK's cache service client: no real service; connecting succeeds a moment later on its looper.
package com;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AdServiceClient {
    public final Context context;
    public final Handler handler;
    public final ServiceConnectedCallback connected;
    public final ServiceFailedCallback failed;
    public boolean connectedNow;

    public AdServiceClient(Context context, Looper looper, ServiceConnectedCallback connected, ServiceFailedCallback failed) {
        this.context = context;
        this.handler = new Handler(looper);
        this.connected = connected;
        this.failed = failed;
    }

    public void connect() {
        connectedNow = true;
        handler.post(connected);
    }

    public void disconnect() {
        connectedNow = false;
    }
}
