// Stand-in for the ad SDK's click-fraud shield.
package com;

import android.content.Context;

public class AdShield {
    public final Context context;
    public final String name;
    public final Object options;

    public AdShield(Context context, String name, Object options) {
        this.context = context;
        this.name = name;
        this.options = options;
    }
}
