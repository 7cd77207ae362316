// Stand-in for the ad SDK's ad size parcel; b is the ad unit it is for.
package com.google.android.gms.internal.ads;

public class zzvh {
    public final String b;

    public zzvh(String b) {
        this.b = b;
    }
}
