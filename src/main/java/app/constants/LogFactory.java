package app.constants;

import android.content.Context;
import android.os.Bundle;
import android.os.PowerManager;

import app.service.AnalyticsService;
import app.identity.AppContext;

/**
 * Services, switches and constants of the event log.
 */
public final class LogFactory {

    public static AnalyticsService createServiceFactory(String name) {
        return new AnalyticsService(name);
    }

    public static final class ProviderFactory {

        /** Adds values to the bundle that goes with the collected extras. */
        public interface ProviderListener {
            void fillBundle(Bundle bundle) throws Exception;
        }
    }

    public static final class FeatureFlags {

        public static final Switch enabled = new Switch(true);

        /** Whether the screen was on when last looked at. */
        public static volatile boolean screenOn;

        public static void updateScreenStatus() {
            PowerManager powerManager = (PowerManager) AppContext.getContext().getSystemService(Context.POWER_SERVICE);
            screenOn = powerManager != null && powerManager.isInteractive();
        }

        public static final class Switch {
            public volatile boolean on;

            public Switch(boolean on) {
                this.on = on;
            }

            public boolean isOn() {
                return on;
            }
        }
    }

    /** Event parameter names registered with the event log. */
    public static final class StringConstants {
    }
}
