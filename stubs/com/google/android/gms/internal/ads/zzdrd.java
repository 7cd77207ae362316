// Stand-in for the ad service's status query.
package com.google.android.gms.internal.ads;

public class zzdrd {
}
