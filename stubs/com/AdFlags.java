// Stand-in for the ad SDK's feature flags: each is off until set.
package com;

public class AdFlags {
    public static final AdFlags ENABLE_AD_SHIELD = new AdFlags();

    public Boolean value = false;

    public Boolean get() {
        return value;
    }

    public void set(boolean value) {
        this.value = value;
    }
}
