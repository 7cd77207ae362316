// Stand-in for the ad SDK's background task base.
package com;

public abstract class BackgroundTask {
    public abstract void runTask();
}
