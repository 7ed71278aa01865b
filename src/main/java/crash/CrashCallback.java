package crash;

/**
 * The app's own say in a crash: told of it, and may take the exception over.
 */
public interface CrashCallback {
    void onCrash();

    boolean handleException(Thread thread, Throwable exception);
}
