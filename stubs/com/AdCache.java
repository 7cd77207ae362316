// Stand-in for the ad SDK's ad cache.
package com;

public class AdCache {
}
