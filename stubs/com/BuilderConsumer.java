// Stand-in for the ad SDK's config builder callback.
package com;

public interface BuilderConsumer {
    void apply(ConfigMessage.Builder builder);
}
