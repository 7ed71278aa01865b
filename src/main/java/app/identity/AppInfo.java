package app.identity;

/**
 * {@link SdkFacade} under the name the device-info channel uses.
 */
public class AppInfo extends SdkFacade {
}
