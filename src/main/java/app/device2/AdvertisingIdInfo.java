/*
 * Looks up the device's advertising identifier and its limit flag through reflection, using class
 * and method names that StringCodec produces at run time. A caller creates an instance and calls
 * load, after which the two public fields hold the result. A later call reuses a non-empty
 * identifier without looking it up again.
 */
package app.device2;

import android.content.Context;
import android.text.TextUtils;

import app.codec.StringCodec;

import java.lang.reflect.Method;

public class AdvertisingIdInfo {
    public String advertisingId = null;
    public boolean isLimited = false;

    /**
     * Returns true at once when advertisingId is already non-empty. Otherwise it returns false if
     * any reflective step throws, and resets advertisingId to "" so that the next call tries
     * again.
     */
    public boolean load(Context ctx) {
        boolean success = true;
        if (TextUtils.isEmpty(advertisingId)) {
            try {
                Class<?> gaidClass = Class.forName(StringCodec.Codec.transform(
                        new byte[] {}, new byte[] {}) );
                Method getGaidMethod = gaidClass.getMethod(
                        StringCodec.Codec.transform(new byte[] {}, new byte[] {}),
                        new Class[] { Context.class } );
                // The receiver is null, so the looked-up method must be static; ctx is its only
                // argument.
                Object adInfo = getGaidMethod.invoke(null, new Object[] { ctx } );

                Class<?> adInfoClass = Class.forName(StringCodec.Codec.transform(
                        new byte[] {}, new byte[] {}) );
                Method getIdMethod = adInfoClass.getMethod(
                        StringCodec.Codec.transform(new byte[] {}, new byte[] {}) );
                Method isLimitedMethod = adInfoClass.getMethod(
                        StringCodec.Codec.transform(new byte[] {}, new byte[] {}) );

                advertisingId = (String) getIdMethod.invoke(adInfo);
                // If the method returns null, unboxing throws, and the catch block treats that as
                // a failure.
                isLimited = ((Boolean) isLimitedMethod.invoke(adInfo)).booleanValue();
            } catch (Exception e) {
                success = false;
                advertisingId = "";
            }
        }
        return success;
    }
}
