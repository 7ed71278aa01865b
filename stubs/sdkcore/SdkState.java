// Stand-in for the device-id (OUID) SDK's state flags, which app.sdk.SdkHelper sets and reads.
package sdkcore;

public final class SdkState {
    public static boolean initialized;
    public static boolean ready;
}
