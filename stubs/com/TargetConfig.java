// Stand-in for the ad SDK's targeting settings.
package com;

public class TargetConfig {
}
