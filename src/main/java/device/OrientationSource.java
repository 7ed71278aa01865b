package device;

import platform.ServiceLocator;

/**
 * Tells which way the device is held, or the orientation captures are locked to.
 */
public interface OrientationSource {
    /** The orientation captures are locked to, or null when none is locked. */
    ServiceLocator.Orientation getLockedOrientation();

    Manager getOrientationManager();

    interface Manager {
        ServiceLocator.Orientation getOrientation();
    }
}
