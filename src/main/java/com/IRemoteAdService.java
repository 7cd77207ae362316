/*
 * Binder interface with three calls: a status query returning zzdrf, a request returning zzdqv,
 * and an event notification that returns nothing.
 */
package com;

import android.os.IInterface;

import com.google.android.gms.internal.ads.zzdqs;
import com.google.android.gms.internal.ads.zzdqt;
import com.google.android.gms.internal.ads.zzdqv;
import com.google.android.gms.internal.ads.zzdrd;
import com.google.android.gms.internal.ads.zzdrf;

public interface IRemoteAdService extends IInterface {
    zzdrf queryStatus(zzdrd query);

    zzdqv sendRequest(zzdqt request);

    void notifyEvent(zzdqs event);
}
