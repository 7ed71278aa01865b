package privacy;

import android.app.Application;

import lifecycle.AppLifecycleBase;

/**
 * The step run once the install's attribution is known on the first launch: from then on the
 * privacy-bound parts of the app may start.
 */
public final class PrivacyModule extends AppLifecycleBase {
    public static final PrivacyModule INSTANCE = new PrivacyModule();
    public volatile boolean started;

    @Override
    public void initialize(Application application) {
        started = true;
    }
}
