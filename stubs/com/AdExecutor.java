// Stand-in for the ad SDK's background executor.
package com;

public class AdExecutor {
}
