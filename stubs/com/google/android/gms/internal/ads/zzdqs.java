// Stand-in for the ad service's event message.
package com.google.android.gms.internal.ads;

public class zzdqs {
}
