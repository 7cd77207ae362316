// Stand-in for the ad service's status reply.
package com.google.android.gms.internal.ads;

public class zzdrf {
}
