// Stand-in for the ad SDK's version/size info passed to ad web views.
package com.google.android.gms.internal.ads;

public class zzbbd {
}
