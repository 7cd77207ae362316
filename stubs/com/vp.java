// Stand-in for the ad SDK's ad request and its builder (a).
package com;

public class vp {
    public static class a {
        public vp d() {
            return new vp();
        }
    }
}
