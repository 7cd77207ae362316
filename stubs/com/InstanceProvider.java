// Stand-in for the ad SDK's provider type.
package com;

public interface InstanceProvider {
    Object get();
}
