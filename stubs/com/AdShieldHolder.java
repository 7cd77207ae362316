// Stand-in for the ad SDK's holder of its click-fraud shield: the context, whether the shield is set up, and the lock that opens once it is.
package com;

import android.content.Context;
import android.os.ConditionVariable;

public class AdShieldHolder {
    public static AdShield shield;
    public static final ConditionVariable lock = new ConditionVariable();

    public final Context context;
    public Boolean ready;

    public AdShieldHolder(Context context) {
        this.context = context;
    }

    public static ConditionVariable getLock() {
        return lock;
    }

    public static AdShieldHolder getContextHolder(AdShieldHolder owner) {
        return owner;
    }
}
