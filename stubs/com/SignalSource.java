// Stand-in for the ad SDK's signal collector.
package com;

public class SignalSource {
}
