/*
 * Singleton that writes the app's package name, version code, channel, device model and SDK level
 * into a JSON object, reading each from AppContext and Build at every call.
 */
package app.http;

import android.content.Context;
import android.os.Build;

import app.device2.PackageUtils;
import app.identity.AppContext;

import org.json.JSONException;
import org.json.JSONObject;

/** Writes the client's common parameters into the "common params" object of an API request. */
public final class PushRegistry {

    public static final PushRegistry INSTANCE = new PushRegistry();

    private PushRegistry() {
    }

    /**
     * Keys already present under these names are overwritten; a JSONException from put reaches the
     * caller.
     */
    public void writeCommonParams(JSONObject json) throws JSONException {
        Context context = AppContext.getContext();
        json.put("package", context.getPackageName());
        json.put("version_code", PackageUtils.getVersionCode(context));
        json.put("channel", AppContext.getChannel());
        json.put("model", Build.MODEL);
        json.put("os_version", Build.VERSION.SDK_INT);
    }
}
