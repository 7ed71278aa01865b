package app.common;

/**
 * Told when an install starts.
 */
public interface InstallBlocker {
    void onInstallStart();
}
