// Stand-in for the ad SDK's ad request and its builder.
package com;

public class AdLoadRequest {
    public static class Builder {
        public AdLoadRequest build() {
            return new AdLoadRequest();
        }
    }
}
