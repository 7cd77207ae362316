// Stand-in for the ad SDK's cache request; the connected service hands its bytes back as the stream.
package com.google.android.gms.internal.ads;

public class zzsy {
    public final byte[] data;

    public zzsy(byte[] data) {
        this.data = data;
    }
}
