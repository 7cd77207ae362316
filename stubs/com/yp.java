// Stand-in for the ad SDK's banner view class that apps create.
package com;

import android.content.Context;

public class yp extends zp {
    public yp(Context context) {
        super(context);
    }
}
