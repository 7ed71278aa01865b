package core;

import app.db.DataUploader;
import app.identity.SdkFacade;

/**
 * Holds the monitors' shared services.
 */
public final class TaskScheduler {
    public static TaskScheduler instance;
    public DataUploader dataUploader;
    /** The remote config source that app.config4's settings read; set by ConfigBootstrap. */
    public app.config4.ConfigProvider configProvider;

    public static synchronized TaskScheduler getInstance() {
        if (instance == null) {
            instance = new TaskScheduler();
        }
        return instance;
    }

    public app.config4.ConfigProvider getConfigProvider() {
        return configProvider;
    }

    public synchronized DataUploader getDataUploader() {
        if (dataUploader == null) {
            dataUploader = new DataUploader(SdkFacade.getContext());
        }
        return dataUploader;
    }
}
