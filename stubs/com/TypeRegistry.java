// Stand-in for the ad SDK's registry of ad format codes.
package com;

import java.util.HashMap;
import java.util.Map;

public class TypeRegistry {
    public static final TypeRegistry DEFAULT = new TypeRegistry();

    public final Map<Integer, String> types = new HashMap<>();

    public TypeRegistry() {
        types.put(1, "BANNER");
        types.put(2, "INTERSTITIAL");
        types.put(3, "NATIVE");
        types.put(4, "REWARDED");
    }

    public String lookup(int code) {
        return types.get(code);
    }
}
