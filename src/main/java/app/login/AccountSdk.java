/*
 * Sets up the account SDK once per process. init stores the context and analytics callback in
 * static fields, then initSdk registers with WeChatRegistry and builds SdkCore with the config
 * provider, error handler, message forwarder and event adapter defined here.
 * AccountSdkMessageForwarder reads the shared callback back through INSTANCE. init must run before
 * getContext, which checks the stored context.
 */
package app.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;

import app.account.ConfigProvider;
import app.account.ErrorHandler;
import app.analytics2.EventCallback;
import app.codec.Codec;
import app.core3.SdkCore;
import app.identity.AppContext;
import app.internal.Preconditions;
import app.wechat.WeChatRegistry;
import app.settings2.SettingsFacade;
import app.toast.ToastUtils;
import com.ai.account.ui.TLoginActivity;

@SuppressLint("StaticFieldLeak")
public final class AccountSdk {
    public static final AccountSdk INSTANCE = new AccountSdk();
    public static final String keyName = Codec.transform(new byte[]{},
            new byte[]{});
    /**
     * Unlike keyName this is not final, so it can be replaced before initSdk uses it for the
     * settings lookup.
     */
    public static String settingKey = Codec.transform(new byte[]{},
            new byte[]{});
    /**
     * Set only by init and null until then.
     */
    public static Context appContext;
    public static EventCallback callback;
    /**
     * Installed into SdkCore by initSdk; it sends each error code either to the login screen or to
     * a toast.
     */
    public static final ErrorHandler errorHandler = new ErrorHandler() {
        @Override
        public void onError(Context context, int code, String message) {

            switch (code) {
                // these codes send the user back to the login screen
                case 40005:
                case 40012:
                case 40602:
                case 40603:
                    TLoginActivity.companion.startActivity(context, Codec.transform(new byte[]{},
                            new byte[]{}), null);
                    break;
                // Every other code only shows the message text as a toast, with no navigation.
                default:
                    ToastUtils.showAsync(context, message);
                    return;
            }
        }
    };
    public static final ConfigProvider configProvider = new ConfigProvider() {
        @Override
        public String getChannelId() {
            // A failure to read the channel is printed and reported as null, so it does not
            // propagate into SdkCore.
            try {
                return AppContext.getChannel();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public String getAppId() {
            return Codec.transform(new byte[]{},
                    new byte[]{});
        }

        @Override
        public Bundle getExtras() {
            return new Bundle();
        }

        @Override
        public boolean isDebug() {
            return false;
        }

        @Override
        public int[] getSupportedTypes() {
            return new int[0];
        }

        // Unlike getBuildIdOrNull below, this lets any exception from AppContext.getBuildId
        // propagate.
        @Override
        public String getBuildId() {
            return AppContext.getBuildId();
        }

        @Override
        public String getAppKey() {
            return Codec.transform(new byte[]{},
                    new byte[]{});
        }

        @Override
        public String getBuildIdOrNull() {
            try {
                return AppContext.getBuildId();
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        public String getExtraInfo() {
            return null;
        }
    };

    /**
     * The static fields are set first because initSdk reads appContext for both registration and
     * SdkCore.
     */
    public final void init(Context context, EventCallback callback) {
        appContext = context;
        this.callback = callback;
        this.initSdk();
    }

    public final void initSdk() {
        // This call sits outside the try, so an exception here reaches the caller and SdkCore is
        // never configured.
        WeChatRegistry.register(appContext, Codec.transform(new byte[]{}, new byte[]{}));

        try {

            // Reads the saved value under settingKey, falling back to a Codec-derived default when
            // nothing is stored.
            String storedValue = SettingsFacade.accessor.getString(settingKey,
                    Codec.transform(new byte[]{}, new byte[]{}));

            // Every setter runs on the same builder before init, so the core has the full
            // configuration when it starts.
            SdkCore.getInstance(appContext)
                    .setConfigProvider(configProvider)
                    .setErrorHandler(errorHandler)
                    .setLogEnabled(true)
                    .setStoredValue(storedValue)
                    .setMessageListener(new AccountSdkMessageForwarder())
                    .setEventAdapter(new AccountSdkEventAdapter())
                    .init();
        } catch (Exception e) {
            // initialization failures are ignored
        }

    }

    public final EventCallback getCallback() {
        return callback;
    }

    /**
     * Passes the cached context through Preconditions.checkNotNull, so call it only after init.
     */
    public final Context getContext() {
        Context context = appContext;
        Preconditions.checkNotNull(context);
        return context;
    }
}
