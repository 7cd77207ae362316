// Stand-in for the ad SDK's event dispatcher.
package com;

public class AdEventDispatcher {
}
