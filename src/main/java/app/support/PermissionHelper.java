/*
 * Each check answers through a sampling call to Sampler or SamplingGate rather than by querying
 * Android permissions.
 */
package app.support;

import app.codec.StringCodec;
import app.device2.Sampler;
import app.device2.SamplingGate;
import app.identity.AppContext;

import android.content.Context;
import android.text.TextUtils;

public class PermissionHelper {

    public static boolean hasStoragePermission() {
        // Test mode bypasses sampling and always returns true.
        if (AppContext.SdkFacade.isTestMode()) {
            return true;
        }
        return Sampler.isSampled(AppContext.SdkFacade.getContext(), 1);
    }
    public static boolean hasPermissionWithinLimit() {
        // The rate comes from SDK config as text; empty or non-numeric values keep the default
        // 100. Example: a config value of 30 calls isSampled with 30.
        String sampleRate = AppContext.SdkFacade.getConfig(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), "");
        int sampleRate_int = 100;
        if (!TextUtils.isEmpty(sampleRate)) {
            try {
                sampleRate_int = Integer.parseInt(sampleRate);
            } catch (Exception e) {}
        }
        return Sampler.isSampled(AppContext.SdkFacade.getContext(), sampleRate_int);
    }

    /**
     * hasLegacyPermission and hasBasicPermission both pass a fixed 1 to Sampler.isSampled.
     */
    public static boolean hasLegacyPermission(Context context) {
        return Sampler.isSampled(context, 1);
    }

    public static boolean hasBasicPermission(Context context) {
        return Sampler.isSampled(context, 1);
    }

    /**
     * These three pass 1 to SamplingGate.isInSample instead of Sampler.
     */
    public static boolean hasExtendedPermission(Context context) {
        return SamplingGate.isInSample(context, 1);
    }

    public static boolean hasBackgroundPermission(Context context) {
        return SamplingGate.isInSample(context, 1);
    }

    public static boolean hasOverlayPermission(Context context) {
        return SamplingGate.isInSample(context, 1);
    }
}
