/*
 * Stores the application and gives AdSdk a HostConfig, from which the SDK reads host values on
 * demand. Many getters return fixed empty strings, nulls or false. The rest read SdkFacade,
 * LoginManager or the stored account each time they are called, so no value is cached here. The
 * session token comes from the stored account row, and loadAd either continues the SDK's pending
 * action at once or opens the login page.
 */
package app.iap.vip;

import android.app.Application;
import android.content.Context;

import app.account.store.AccountRow;
import app.account.sync.AccountHelper;
import app.codec.StringCodec;
import app.core2.AdConfig;
import app.core2.AdSdk;
import app.core2.IntConstantSource;
import app.core2.NetworkConfig;
import app.identity.SdkFacade;
import app.login.LoginManager;
import com.ai.account.ui.TLoginActivity;
import functions.Accessible;
import kotlin.Unit;

/**
 * Hands the application to the in-app purchase side at start, so that purchases can ask it for
 * the signed-in account: AdSdk is initialized with the host's account, channel and version.
 * When signed out, loadAd opens the login page; the host grants no authorization and no
 * restriction, so purchase and VIP checks run as written.
 */
public final class IapLoginHelper {
    /**
     * The single shared helper; register stores the application on it.
     */
    public static final IapLoginHelper INSTANCE = new IapLoginHelper();
    /**
     * Volatile, so a thread reading it after register sees the stored application; it is null
     * until register runs.
     */
    public volatile Application application;

    public final void register(Application application) {
        this.application = application;
        // The field is set before initialize, and each call to register hands the SDK a new
        // HostConfig.
        AdSdk.builder.initialize(new HostConfig());
    }

    public static final class HostConfig implements AdConfig {
        /**
         * Looks the account up through SdkFacade's context; any exception or AssertionError is
         * swallowed and read as "no account", so callers get null instead of a crash.
         */
        private static AccountRow account() {
            try {
                return AccountHelper.queryAccount(SdkFacade.getContext());
            } catch (Exception | AssertionError e) {
                return null;
            }
        }

        @Override public String getVersionName() { return SdkFacade.getVersionName(); }
        @Override public String getDeviceId() { return SdkFacade.getDeviceId(); }
        @Override public String getTitle() { return ""; }
        @Override public String getDescription() { return ""; }
        @Override public String getBannerUrl() { return ""; }
        /**
         * Same value as getToken, so it is null when no account row can be read.
         */
        @Override public String getSessionToken() { return getToken(); }
        @Override public Integer getTimeoutMillis() { return null; }
        @Override public Integer getRetryCount() { return null; }
        @Override public boolean isDebugBuild() { return false; }
        @Override public String getApiKey() { return SdkFacade.getAppKey(); }
        @Override public boolean isOfflineCapable() { return AdConfigDefaults.isOfflineCapable(this); }
        @Override public String getAppId() { return SdkFacade.getAppKey(); }
        @Override public boolean isTestMode() { return false; }
        @Override public boolean isLoggingEnabled() { return false; }
        @Override public String getEndpoint() { return ""; }
        @Override public boolean isPersonalized() { return AdConfigDefaults.isPersonalized(this); }
        @Override public boolean isConsentGiven() { return AdConfigDefaults.isConsentGiven(this); }
        @Override public String getUserAgent() { return ""; }
        /**
         * Reads the cache directory path from SdkFacade's context at each call.
         */
        @Override public String getCacheDir() { return SdkFacade.getContext().getCacheDir().getPath(); }
        @Override public boolean isEnabled() { return AdConfigDefaults.isEnabled(this); }
        @Override public String getRegion() { return SdkFacade.getRegion(); }
        @Override public String getLanguage() { return ""; }
        @Override public String getCountryCode() { return SdkFacade.getRegionCode(); }
        @Override public String getLabel() { return ""; }
        @Override public NetworkConfig getNetworkSettings() { return null; }

        // The SDK asks for a login: open the login page, or go straight on when signed in already.
        @Override
        public void loadAd(Context context, String str, Accessible<Unit> onLoggedIn) {
            // When signed in, a non-null callback runs at once on the calling thread. When signed
            // out, the login page opens with str, and the callback is neither invoked nor stored
            // here.
            if (isLoggedIn()) {
                if (onLoggedIn != null) {
                    onLoggedIn.invoke();
                }
            } else {
                TLoginActivity.companion.startActivity(context, str, null);
            }
        }

        @Override public String getUserId() { return LoginManager.INSTANCE.getUserId(); }
        @Override public String getChannel() { return SdkFacade.getChannel(); }

        @Override
        public String getToken() {
            AccountRow row = account();
            // Null both when no row exists and when the lookup threw.
            return row != null ? row.sessionKey : null;
        }

        @Override public String getSignKey() { return StringCodec.transform(new byte[]{}, new byte[]{}); }
        @Override public String getPrivateKey() { return StringCodec.transform(new byte[]{}, new byte[]{}); }
        @Override public boolean isLoggedIn() { return LoginManager.INSTANCE.isLoggedIn(); }
        @Override public boolean isAuthorized() { return false; }
        @Override public boolean isRestricted() { return false; }
        /**
         * Ready exactly when signed in, so the answer follows LoginManager's current state.
         */
        @Override public boolean isReady() { return isLoggedIn(); }
        @Override public String getPrimaryUrl() { return ""; }
        @Override public String getSecondaryUrl() { return ""; }
        @Override public String getDefaultUrl() { return ""; }
        @Override public String getConfigValue() { return ""; }
        @Override public String getExtraValue() { return ""; }
        @Override public String getOptionValue() { return ""; }
        @Override public IntConstantSource getLayoutProvider() { return null; }
        @Override public Integer getBackgroundColor() { return null; }
        @Override public Integer getTextColor() { return null; }
    }
}
