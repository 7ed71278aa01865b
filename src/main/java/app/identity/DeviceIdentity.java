package app.identity;

import app.codec.StringCodec;
import app.device2.ConfigQuery;
import app.device2.HashUtils;
import app.device2.PreferenceUtils;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.UUID;

/**
 * Device identity helper: keeps a generated device id in preferences and
 * regenerates it whenever the flag reported by {@link ConfigQuery} differs
 * from the persisted flag state.
 */
public class DeviceIdentity {

    /**
     * Generate a new device identifier by hashing a fresh {@link UUID#randomUUID()}
     * with {@link HashUtils}.
     */
    public static String generateId() {
        return HashUtils.hashString(UUID.randomUUID().toString());
    }

    /**
     * Collect the flag marker and the device id as key/value pairs. The stored
     * device id is regenerated and persisted when it is missing or when the flag
     * state differs from the one persisted in {@link PreferenceUtils}.
     *
     * @param context application context used for {@link PreferenceUtils} access
     * @return map of encoded keys to values
     */
    public static HashMap<String, String> collectDeviceIds(Context context) {
        HashMap<String, String> params = new HashMap<String, String>();

        boolean featureEnabled = ConfigQuery.isFeatureEnabled(context);

        // 1. Flag marker: one of two encoded values depending on the flag state
        if (featureEnabled) {
            params.put(StringCodec.transform(new byte[]{}, new byte[]{}), StringCodec.transform(new byte[]{'z'}, new byte[]{}));
        } else {
            params.put(StringCodec.transform(new byte[]{}, new byte[]{}), StringCodec.transform(new byte[]{'u'}, new byte[]{}));
        }

        // 2. Device id — reused from preferences unless it is missing or the flag state changed.
        boolean storedFeatureEnabled = PreferenceUtils.getBoolean2(context, StringCodec.transform(new byte[]{}, new byte[]{}), false);
        String deviceId = PreferenceUtils.getString2(context, StringCodec.transform(new byte[]{}, new byte[]{}), null);

        boolean shouldPersistId = false;
        if (storedFeatureEnabled != featureEnabled) {
            // Feature-flag state changed — reset and regenerate the device id, then persist the new flag state.
            deviceId = generateId();
            shouldPersistId = true;
            PreferenceUtils.setBoolean(context, StringCodec.transform(new byte[]{}, new byte[]{}), featureEnabled);
        }

        if (TextUtils.isEmpty(deviceId)) {
            deviceId = generateId();
            shouldPersistId = true;
        }

        if (shouldPersistId) {
            PreferenceUtils.setString(context, StringCodec.transform(new byte[]{}, new byte[]{}), deviceId);
        }

        params.put(StringCodec.transform(new byte[]{}, new byte[]{}), deviceId);

        return params;
    }
}
