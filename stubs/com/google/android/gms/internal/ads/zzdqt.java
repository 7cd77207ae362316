// Stand-in for the ad service's request message.
package com.google.android.gms.internal.ads;

public class zzdqt {
}
