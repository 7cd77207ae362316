// Stand-in for the ad SDK's future callback.
package com;

public interface ResultCallback {
    void onSuccess(Object result);

    void onError(Throwable error);
}
