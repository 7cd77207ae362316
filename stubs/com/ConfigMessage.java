// Stand-in for the ad SDK's config message.
package com;

public class ConfigMessage {
    public static class Builder {
        public TargetConfig target;

        public Builder setTarget(TargetConfig target) {
            this.target = target;
            return this;
        }
    }
}
