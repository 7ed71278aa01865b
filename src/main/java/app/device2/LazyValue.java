package app.device2;

import app.identity.AppContext;

/**
 * The device's Android id, read once through {@link DeviceInfo#getAndroidId}.
 */
public final class LazyValue {

    public static String getValue() {
        return DeviceInfo.getAndroidId(AppContext.getContext());
    }
}
