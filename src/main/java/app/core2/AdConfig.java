/*
 * Declares the getters a host supplies as SDK configuration: identity, display text, URLs, network
 * settings, colours and flags, plus one loadAd action that takes a context, a string and a
 * callback. The nested defaults class holds static bodies for four flags and for loadAd with
 * defaulted arguments. Each takes the config as an explicit $this, so an implementer can delegate
 * to it. Only those four flags have bodies here; every other member must be implemented.
 */
package app.core2;

import android.content.Context;

import app.codec.StringCodec;
import functions.Accessible;
import kotlin.Unit;

/**
Configuration passed to {@link AdSdk.Builder#initialize(AdConfig)}.*/
public interface AdConfig {
    String getVersionName();

    String getDeviceId();
    String getTitle();
    String getDescription();
    String getBannerUrl();

    String getSessionToken();
    Integer getTimeoutMillis();
    Integer getRetryCount();

    boolean isDebugBuild();

    String getApiKey();
    boolean isOfflineCapable();

    String getAppId();
boolean isTestMode();
boolean isLoggingEnabled();
    String getEndpoint();
boolean isPersonalized();
boolean isConsentGiven();

    String getUserAgent();
    String getCacheDir();

    boolean isEnabled();
    String getRegion();
    String getLanguage();

    String getCountryCode();

    String getLabel();

NetworkConfig getNetworkSettings();
    /**
     * The callback may arrive null when this is reached through loadAd$default.
     */
    void loadAd(Context context, String str, Accessible<Unit> p2);

    String getUserId();
    String getChannel();
    String getToken();
    String getSignKey();
    String getPrivateKey();
    boolean isLoggedIn();
    boolean isAuthorized();
    boolean isRestricted();
    boolean isReady();
    String getPrimaryUrl();
    String getSecondaryUrl();
    String getDefaultUrl();
    String getConfigValue();
    String getExtraValue();
    String getOptionValue();
    IntConstantSource getLayoutProvider();
    Integer getBackgroundColor();
    Integer getTextColor();

    /**
     * Static fallbacks that ignore $this and return constants: personalization off, and offline
     * support, consent and enabled all on.
     */
    public static final class AdConfigDefaults
    {

        public static boolean isPersonalized(app.core2.AdConfig $this)
        {
            return false;
        }

        public static boolean isOfflineCapable(app.core2.AdConfig $this)
        {
            return true;
        }

        public static boolean isConsentGiven(app.core2.AdConfig $this)
        {
            return true;
        }

        public static boolean isEnabled(app.core2.AdConfig $this)
        {
            return true;
        }

        // Applies the default for the callback when bit 4 of the mask is set
        public static void loadAd$default(app.core2.AdConfig $this, Context context, String adUnitId, Accessible onAdLoaded, int mask, Object marker)
        {
            // A non-null marker is refused before anything loads, so callers of this helper pass
            // null.
            if (marker != null)
            {
                throw new UnsupportedOperationException(StringCodec.transform(new byte[]{}, new byte[]{}));
            }
            // Only the value-4 bit of the mask matters: mask 4 or 6 turns onAdLoaded into null,
            // while mask 0 or 1 passes it through; context and adUnitId are never replaced.
            $this.loadAd(context, adUnitId, (mask & 4) != 0 ? null : onAdLoaded);
        }
    }
}
