package device;

/**
 * The folder name under which the app keeps its downloads, set at start once the privacy policy
 * is agreed.
 */
public final class DownloadStore {
    public static volatile String name;

    public static void save(String value) {
        name = value;
    }
}
