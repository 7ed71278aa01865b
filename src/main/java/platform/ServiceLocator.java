package platform;

/**
 * Names shared with the host platform.
 */
public final class ServiceLocator {

    /** Device orientations, named by where the top of the device points. */
    public enum Orientation {
        PORTRAIT_UP,
        PORTRAIT_DOWN,
        LANDSCAPE_LEFT,
        LANDSCAPE_RIGHT
    }
}
