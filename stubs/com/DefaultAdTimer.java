// Stand-in for the ad SDK's default clock.
package com;

public class DefaultAdTimer implements AdTimer {
}
