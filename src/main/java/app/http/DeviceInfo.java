/*
 * Gathers details about the running app, the device and the user's settings into a JSON object
 * that the caller passes in, under keys produced by StringCodec. fillDeviceInfo reads the build
 * id, tracking id, channel, session count and version name from SdkFacade and the logger. It then
 * adds the device model, a language tag, the package name, the default time zone's raw offset and
 * a storage volume path, and logs the filled object. getLanguageTag builds its tag from getLocale,
 * which uses the display locale on platform versions that support it.
 */
package app.http;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import app.util.Preconditions;

import app.codec.StringCodec;
import app.core2.AdSdk;
import app.event2.LogHelper;
import app.identity.SdkFacade;
import app.storage.StorageHelper;

import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceInfo {
    /**
     * One shared instance; the class has no instance state, so this single object serves every
     * caller.
     */
    public static final DeviceInfo instance = new DeviceInfo();
    public static final String infoKey = StringCodec.transform(new byte[]{}, new byte[]{});


    public final void fillDeviceInfo(JSONObject dataToEncrypt) throws JSONException {
        // The target must be supplied because every value is written into it in place. A key that
        // already exists is overwritten.
        Preconditions.checkParameter(dataToEncrypt, StringCodec.transform(new byte[]{}, new byte[]{}));
        Context context = SdkFacade.getContext();
        String packageName = context.getPackageName();
        // A null build id or channel is stored as an empty string. The tracking id and version
        // name are put exactly as they are returned.
        dataToEncrypt.put(StringCodec.transform(new byte[]{}, new byte[]{}), SdkFacade.getBuildId() != null ? SdkFacade.getBuildId() : "");
        String trackingId = AdSdk.Logger.getInstance().getTrackingId();
        dataToEncrypt.put(StringCodec.transform(new byte[]{}, new byte[]{}), trackingId);
        dataToEncrypt.put(StringCodec.transform(new byte[]{}, new byte[]{}), SdkFacade.getChannel() != null ? SdkFacade.getChannel() : "");
        int sessionCount = SdkFacade.getSessionCount();
        dataToEncrypt.put(StringCodec.transform(new byte[]{}, new byte[]{}), sessionCount);
        String versionName = SdkFacade.getVersionName();
        dataToEncrypt.put(StringCodec.transform(new byte[]{}, new byte[]{}), versionName);
        String model = Build.MODEL;
        dataToEncrypt.put(StringCodec.transform(new byte[]{}, new byte[]{}), model);
        String languageTag = getLanguageTag();
        dataToEncrypt.put(StringCodec.transform(new byte[]{}, new byte[]{}), languageTag);
        dataToEncrypt.put(StringCodec.transform(new byte[]{}, new byte[]{}), packageName);
        // The raw offset is in milliseconds from UTC and ignores daylight saving. For example, a
        // zone one hour east of UTC gives 3600000.
        int rawOffset = TimeZone.getDefault().getRawOffset();
        dataToEncrypt.put(StringCodec.transform(new byte[]{}, new byte[]{}), rawOffset);
        String volumePath = StorageHelper.instance.getVolumePath();
        dataToEncrypt.put(StringCodec.transform(new byte[]{}, new byte[]{}), volumePath);
        // Logs the whole filled object, appended to a prefix from StringCodec.
        LogHelper.logDetail(StringCodec.transform(new byte[]{}, new byte[]{}) + dataToEncrypt, StringCodec.transform(new byte[]{}, new byte[]{}));
    }
    
    public final Locale getLocale() {
        // Locale.Category exists only from API 24 (N), so older devices fall back to the single
        // default locale.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            return Locale.getDefault(Locale.Category.DISPLAY);
        } else {
            return Locale.getDefault();
        }
    }
    
    @SuppressWarnings("WeakerAccess")
    public final String getLanguageTag() {
        Locale locale = getLocale();
        Preconditions.checkNotNull(locale);
        String mLanguage = locale.getLanguage();
        String mCountry = locale.getCountry();
        // With no country, the bare language code is returned, for example "fr". Otherwise the two
        // are joined with an underscore, so "en" and "US" give "en_US".
        if (TextUtils.isEmpty(mCountry)) {
            Preconditions.checkValue(mLanguage, StringCodec.transform(new byte[]{}, new byte[]{}));
        } else {
            mLanguage += "_" + mCountry;
        }
        return mLanguage;
    }
}
