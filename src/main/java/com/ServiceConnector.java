/*
 * Manages one connection to an ad service client and delivers its result as a Future of an
 * InputStream. connect creates and starts an AdServiceClient on AdRuntime's worker looper, wiring
 * both the success and failure callbacks to the same StreamFuture. disconnect tears the client
 * down. The service and bound fields are guarded by lock, and the static accessors let the
 * callbacks reach them.
 */
package com;

import android.content.Context;
import android.os.Binder;

import com.google.android.gms.internal.ads.zzsy;

import java.io.InputStream;
import java.util.concurrent.Future;

import javax.annotation.concurrent.GuardedBy;

public final class ServiceConnector {
    public final Context context;
    @GuardedBy("lock")
    public AdServiceClient service;
    @GuardedBy("lock")
    public boolean bound;
    public final Object lock=new Object();

    public ServiceConnector(Context context){
        this.context=context;
    }
    public static void callDisconnect(ServiceConnector connector){
        connector.disconnect();
    }
    public static boolean markBound(ServiceConnector connector,boolean flag){
        connector.bound=true;
        return true;
    }
    public static Object getLock(ServiceConnector connector){
        return connector.lock;
    }
    public static boolean isBound(ServiceConnector connector){
        return connector.bound;
    }
    public static AdServiceClient getService(ServiceConnector connector){
        return connector.service;
    }
    /**
     * Once service is null, further calls return without effect. flushPendingCommands sends this
     * thread's queued Binder commands to the kernel driver.
     */
    public final void disconnect(){
        synchronized(this.lock){
            if(this.service==null){
                return;
            }
            this.service.disconnect();
            this.service=null;
            Binder.flushPendingCommands();
        }
    }
    public final Future<InputStream> connect(zzsy request){
        StreamFuture future=new StreamFuture(this);
        ServiceConnectedCallback connectedCallback=new ServiceConnectedCallback(this,request,future);
        ServiceFailedCallback failedCallback=new ServiceFailedCallback(this,future);
        synchronized (this.lock){
            // The client is created and connected under lock, so disconnect cannot run between the
            // assignment and connect().
            this.service=new AdServiceClient(this.context, AdRuntime.getWorkerThread().getLooper(),connectedCallback,failedCallback);
            this.service.connect();
        }
        return future;
    }
}
