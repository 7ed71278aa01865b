/*
 * Builds a new JSON object with the package name, the version code and name, the channel, the
 * device id and the device model, under short keys.
 */
package app.support;

import android.content.Context;

import app.identity.SdkFacade;

import org.json.JSONException;
import org.json.JSONObject;

/** The app and device facts sent with each event batch. */
public class ContextInfoProvider {
    public static JSONObject getContextInfo(Context context) {
        JSONObject info = new JSONObject();
        // Storing a null value in org.json removes that key instead of adding it. If a put throws,
        // the keys already stored are kept and the partial object is still returned.
        try {
            info.put("pkg", context.getPackageName());
            info.put("vc", SdkFacade.getVersionCode());
            info.put("vn", SdkFacade.getVersionName());
            info.put("ch", SdkFacade.getChannel());
            info.put("did", SdkFacade.getDeviceId());
            info.put("model", PackageUtils.getDeviceModel());
        } catch (JSONException ignored) {
        }
        return info;
    }
}
