package storage;

import android.app.Application;

import lifecycle.AppLifecycleBase;

/**
 * The storage step at base-context attach: makes sure the app's file and cache folders exist.
 */
public final class StorageModule extends AppLifecycleBase {
    public static final StorageModule INSTANCE = new StorageModule();

    @Override
    public void initialize(Application application) {
        application.getFilesDir().mkdirs();
        application.getCacheDir().mkdirs();
    }
}
