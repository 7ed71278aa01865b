package lifecycle;

import android.app.Application;

/**
 * Where the application stands in its start: base context attached, then attribution complete.
 */
public final class AppLifecycle {
    public static final AppLifecycle INSTANCE = new AppLifecycle();
    public volatile Application application;
    public volatile boolean complete;

    public final void onBaseContext(Application application) {
        this.application = application;
    }

    public final void onComplete(Application application) {
        this.application = application;
        complete = true;
    }
}
