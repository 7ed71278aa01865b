/*
 * Static shortcut to the registered DeviceInfoProvider; its accessor throws SafeRuntimeException
 * when none is registered.
 */
package app.registrant;

public final class DeviceInfoFacade {
    static {
        DeviceInfoProvider.ProviderAccessor accessor = DeviceInfoProvider.accessor;
    }

    public static DeviceInfoProvider getInstance() {
        return DeviceInfoProvider.accessor.getInstance();
    }
}
