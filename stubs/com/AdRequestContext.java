// Stand-in for the ad SDK's request context.
package com;

public class AdRequestContext {
}
