// Stand-in for the ad SDK's on-connected callback: marks the connector bound and hands back the request's bytes.
package com;

import com.google.android.gms.internal.ads.zzsy;

import java.io.ByteArrayInputStream;

public class ServiceConnectedCallback implements Runnable {
    public final ServiceConnector connector;
    public final zzsy request;
    public final StreamFuture future;

    public ServiceConnectedCallback(ServiceConnector connector, zzsy request, StreamFuture future) {
        this.connector = connector;
        this.request = request;
        this.future = future;
    }

    @Override
    public void run() {
        synchronized (ServiceConnector.getLock(connector)) {
            ServiceConnector.markBound(connector, true);
        }
        future.complete(new ByteArrayInputStream(request.data));
    }
}
