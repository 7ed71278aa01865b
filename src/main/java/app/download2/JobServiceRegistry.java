package app.download2;

/**
 * The job service the download engine schedules its next sync on.
 */
public final class JobServiceRegistry {

    public static final class JobServiceInfo {
        public static Class<?> getServiceClass() {
            return DownloadJobService.class;
        }
    }
}
