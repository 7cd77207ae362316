// Stand-in for the ad SDK's ad configuration.
package com;

public class AdConfiguration {
}
