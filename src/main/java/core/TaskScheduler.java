package core;

import app.db.DataUploader;
import app.identity.SdkFacade;

/**
 * Holds the monitors' shared services.
 */
public final class TaskScheduler {
    public static TaskScheduler instance;
    public DataUploader dataUploader;

    public static synchronized TaskScheduler getInstance() {
        if (instance == null) {
            instance = new TaskScheduler();
        }
        return instance;
    }

    public synchronized DataUploader getDataUploader() {
        if (dataUploader == null) {
            dataUploader = new DataUploader(SdkFacade.getContext());
        }
        return dataUploader;
    }
}
