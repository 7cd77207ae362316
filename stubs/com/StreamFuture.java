// Stand-in for the ad SDK's future of a cached ad stream.
package com;

import java.io.InputStream;
import java.util.concurrent.CompletableFuture;

public class StreamFuture extends CompletableFuture<InputStream> {
    public final ServiceConnector connector;

    public StreamFuture(ServiceConnector connector) {
        this.connector = connector;
    }
}
