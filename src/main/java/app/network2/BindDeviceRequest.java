/*
 * Builds the body for a device-binding request, passing method code 1 up to the base class.
 * getRawBody puts the registration id, the app id as a string, the push source, the platform, the
 * client id, the start timestamp and a signature into a JSON object. It then DES-encrypts the JSON
 * text, Base64-encodes and URL-encodes the result, and converts it to bytes. getEncoding returns
 * "gzip", so BaseRequest.getBody compresses that body while gzipEnabled is set and adds the gzip
 * headers.
 */
package app.network2;

import android.content.Context;

import app.device2.CryptoUtils;
import app.device2.HashUtils;
import app.identity.AppContext;
import app.push.AppConfig;
import app.push.PushConfig;
import app.push.FileNameUtils;
import app.push.VersionProvider;
import app.signing.SignatureHelper;

import net.sydalor.ApiResult;
import net.sydalor.ErrorCallback;
import net.sydalor.ResultCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class BindDeviceRequest extends TimestampedRequest {
    public String registrationId;
    public int appId;
    public String clientId;
    public String pushSource;
    public String platform;

    /**
     * true yields "jpush" and false yields "umeng"; the five-argument constructor uses "umeng"
     * directly.
     */
    public static String pushSourceFor(boolean useJPush) {
        return useJPush ? "jpush" : "umeng";
    }

    public BindDeviceRequest(Context context, String clientId, String registrationId, int appId, String pushSource, String platform, String url, ResultCallback<ApiResult> listener, ErrorCallback errorListener) {
        super(context, 1, url, listener, errorListener);
        this.registrationId = registrationId;
        this.appId = appId;
        this.clientId = clientId;
        this.pushSource = pushSource;
        this.platform = platform;
        // Copies the registration id and push source into the request's extras Bundle under status
        // keys, so code that holds the Bundle can read them.
        this.getExtras().putString("status_key_conn", this.registrationId);
        this.getExtras().putString("status_key_sp", this.pushSource);
    }

    public BindDeviceRequest(Context context, String clientId, String registrationId, ResultCallback<ApiResult> listener, ErrorCallback errorListener) {
        // Defaults: the app id comes from VersionProvider.getVersionCode(), the platform is
        // "android", and the URL is the push host followed by "api/binddevice".
        this(context, clientId, registrationId, VersionProvider.getVersionCode(), "umeng", "android", FileNameUtils.getPushHost() + "api/binddevice", listener, errorListener);
    }

    public BindDeviceRequest(Context context, String clientId, String registrationId, ResultCallback<ApiResult> listener, ErrorCallback errorListener, boolean useJPush) {
        // Same defaults as the shorter constructor, except that the push source is chosen by the
        // useJPush flag.
        this(context, clientId, registrationId, VersionProvider.getVersionCode(), pushSourceFor(useJPush), "android", FileNameUtils.getPushHost() + "api/binddevice", listener, errorListener);

    }

    @Override
    public String getEncoding() {
        return "gzip";
    }

    @Override
    public byte[] getRawBody() {
        byte[] body = null;
        JSONObject idsObject = new JSONObject();
        AppConfig conf = PushConfig.getConfig();
        // A JSONException is caught and ignored, so the body is still built from whatever fields
        // were put before the failure.
        try {
            idsObject.put("registrationId", this.registrationId);
            idsObject.put("appId", String.valueOf(this.appId));
            idsObject.put("", this.pushSource);
            idsObject.put("platform", this.platform);
            // putOpt leaves the clientId key out when clientId is null.
            idsObject.putOpt("clientId", this.clientId);
            // getStartTime records the time on its first call, so later getRawBody calls reuse the
            // same timestamp.
            idsObject.put("timestamp", this.getStartTime());
            idsObject.put("", SignatureHelper.sign(AppContext.getContext(), String.valueOf(conf.getSdkVersion())));
        } catch (JSONException e1) {
        }

        String encryptedString = CryptoUtils.encodeBase64(CryptoUtils.encryptDes(idsObject.toString(), HashUtils.emptyString()));
        String encryptedUrlEncodedString = new String("");
        try {
            // URL-encoding escapes Base64 characters such as '+', '/' and '='. If the UTF-8 lookup
            // fails, the empty string stays in place.
            encryptedUrlEncodedString = URLEncoder.encode(encryptedString, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        try {
            body = encryptedUrlEncodedString.getBytes(this.getCharset());
        } catch (Exception e4) {
        }

        // The fallback is reached only when the charset conversion failed; it uses the platform
        // default charset.
        if (body == null) {
            body = "{}".getBytes();
        }
        return body;
    }

}
