package lifecycle;

import android.app.Application;

/**
 * One start-up step that a module runs on the application.
 */
public abstract class AppLifecycleBase {
    public abstract void initialize(Application application);
}
