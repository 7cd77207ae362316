// Stand-in for the ad SDK's runtime helpers: query building and one worker thread.
package com;

import android.content.Context;
import android.os.HandlerThread;

public class AdRuntime {
    public static final AdRuntime HELPER = new AdRuntime();
    public static HandlerThread workerThread;

    public static AdRuntime getHelper() {
        return HELPER;
    }

    public static synchronized HandlerThread getWorkerThread() {
        if (workerThread == null) {
            workerThread = new HandlerThread("AdWorker");
            workerThread.start();
        }
        return workerThread;
    }

    public String buildQuery(Context context, String url) {
        return url + "?app=" + context.getPackageName();
    }
}
