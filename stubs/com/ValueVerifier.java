// Stand-in for the ad SDK's value check.
package com;

public interface ValueVerifier {
    boolean isKnownType(int type);
}
