package com;

public final class AdShieldInitializer implements Runnable {
    public final SharedBitmaps owner;

    public AdShieldInitializer(SharedBitmaps shared) {
        this.owner = shared;
    }

    @Override
    public final void run() {
        if (this.owner.ready != null) {
            return;
        }
        synchronized (SharedBitmaps.getLock()) {
            if (this.owner.ready != null) {
                return;
            }

            boolean ready = false;
            boolean enabled = false;

            try {
                enabled = AdFlags.ENABLE_AD_SHIELD.get().booleanValue();
            } catch (IllegalStateException unused) {
            }
            if (enabled) {
                try {
                    SharedBitmaps.shield = new AdShield(SharedBitmaps.getContextHolder(this.owner).context, "ADSHIELD", null);
                    ready = enabled;
                } catch (Throwable th) {

                }
            } else {
                ready = enabled;
            }

            this.owner.ready = ready;
            SharedBitmaps.getLock().open();
        }
    }
}
