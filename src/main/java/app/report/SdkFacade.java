package app.report;

/**
 * The report SDK's entry: the app registers its scheduler at start; reports are held back until
 * the user has agreed to the privacy policy (flush, uploadNow) and then go out.
 */
public final class SdkFacade {
    public static volatile ReportScheduler scheduler;
    public static volatile boolean released;

    public static void register(ReportScheduler reportScheduler) {
        scheduler = reportScheduler;
    }

    public static void flush() {
        released = scheduler != null;
    }

    public static void uploadNow() {
        flush();
    }

    public static void refresh() {
        // The scheduler is asked on each report: nothing is cached to refresh.
    }
}
