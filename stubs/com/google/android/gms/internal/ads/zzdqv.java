// Stand-in for the ad service's response message.
package com.google.android.gms.internal.ads;

public class zzdqv {
}
