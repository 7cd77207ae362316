// Stand-in for the service the ad SDK's supplier creates.
package com;

public class SuppliedService {
}
