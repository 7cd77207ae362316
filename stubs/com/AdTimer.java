// Stand-in for the ad SDK's clock.
package com;

public interface AdTimer {
}
