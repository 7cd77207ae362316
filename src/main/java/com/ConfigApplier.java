/*
 * BuilderConsumer that sets the TargetConfig given at construction on each ConfigMessage builder
 * passed to apply.
 */
package com;

public final class ConfigApplier implements BuilderConsumer {
    public final TargetConfig target;

    public ConfigApplier(TargetConfig target) {
        this.target = target;
    }

    @Override
    public final void apply(ConfigMessage.Builder builder) {
        builder.setTarget(this.target);
    }
}
