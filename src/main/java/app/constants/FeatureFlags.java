/*
 * Holds one shared on/off switch for event upload, which starts enabled.
 */
package app.constants;

/**
 * Switches of the event upload.
 */
public final class FeatureFlags {

    public static final Flag uploadFlag = new Flag(true);

    public static final class Flag {
        /**
         * Volatile, so a change on one thread is seen by readers on others without locking.
         */
        public volatile boolean enabled;

        public Flag(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }
}
