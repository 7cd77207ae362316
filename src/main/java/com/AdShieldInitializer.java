/*
 * Runnable that creates the shared AdShield under the holder's lock and records on the holder
 * whether that worked. ready is checked both before and inside the synchronized block, so once any
 * run has set it, later runs return without doing the work. After ready is set, the object
 * returned by getLock is opened.
 */
package com;

public final class AdShieldInitializer implements Runnable {
    public final AdShieldHolder owner;

    public AdShieldInitializer(AdShieldHolder holder) {
        this.owner = holder;
    }

    @Override
    public final void run() {
        if (this.owner.ready != null) {
            return;
        }
        synchronized (AdShieldHolder.getLock()) {
            if (this.owner.ready != null) {
                return;
            }

            boolean ready = false;
            boolean enabled = false;

            try {
                // If reading the flag throws IllegalStateException, enabled stays false and no
                // shield is created.
                enabled = AdFlags.ENABLE_AD_SHIELD.get().booleanValue();
            } catch (IllegalStateException unused) {
            }
            if (enabled) {
                try {
                    AdShieldHolder.shield = new AdShield(AdShieldHolder.getContextHolder(this.owner).context, "ADSHIELD", null);
                    ready = enabled;
                } catch (Throwable th) {

                }
            } else {
                ready = enabled;
            }

            this.owner.ready = ready;
            AdShieldHolder.getLock().open();
        }
    }
}
