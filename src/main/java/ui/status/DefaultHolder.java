package ui.status;

/**
 * Default holder interface for status view management
 */
public interface DefaultHolder {
    Default DEFAULT = Default.INSTANCE;

    /**
     * Single shared instance; DEFAULT and INSTANCE refer to one object.
     */
    final class Default implements DefaultHolder {
        public static final DefaultHolder.Default INSTANCE = new DefaultHolder.Default();
    }
}
