// Stand-in for the ad SDK's on-connection-failed callback: disconnects and fails the future.
package com;

import java.io.IOException;

public class ServiceFailedCallback implements Runnable {
    public final ServiceConnector connector;
    public final StreamFuture future;

    public ServiceFailedCallback(ServiceConnector connector, StreamFuture future) {
        this.connector = connector;
        this.future = future;
    }

    @Override
    public void run() {
        ServiceConnector.callDisconnect(connector);
        future.completeExceptionally(new IOException("Ad service connection failed"));
    }
}
