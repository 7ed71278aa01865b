package app.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import app.account.store.AccountRow;
import app.account.sync.AccountHelper;
import app.auth.AuthException;
import app.callback.LoginCallback;
import app.http2.ClientFactory;
import app.http2.JsonResponseParser2;
import app.network5.ConfigLoader;
import app.network5.FormRequests;
import app.network5.ResponseLoader;

import okhttp3.RequestBody;

/**
 * One login of a given type against the account server: 8 phone number and SMS code (or a quick
 * login token), 9 WeChat auth code, 11 anonymous. Progress goes to a {@link LoginListener}; a
 * successful login is saved as the current account.
 */
public class MessageSenderHolder {
    public static final int TYPE_PHONE = 8;
    public static final int TYPE_WECHAT = 9;
    public static final int TYPE_ANONYMOUS = 11;

    public final Context context;
    public final int type;
    public LoginListener listener;
    public String phone;
    public String nationCode;

    public MessageSenderHolder(Context context, int type) {
        this.context = context.getApplicationContext();
        this.type = type;
    }

    /** An anonymous login starts once its listener is set. */
    public void setListener(LoginListener listener) {
        this.listener = listener;
        if (type == TYPE_ANONYMOUS) {
            send(new Bundle(), listener);
        }
    }

    /** Phone: sends the SMS code to {@code user_name}; WeChat: logs in with the auth code; anonymous: logs in. */
    public void send(Bundle bundle, LoginListener listener) {
        this.listener = listener;
        if (type == TYPE_PHONE) {
            phone = bundle.getString("user_name");
            nationCode = bundle.getString("nation_code");
            if (listener != null) {
                listener.onPrePrepare(type);
            }
            post(FormRequests.buildFlaggedBody(context, type, phone, false), new ConfigLoader(context), new StepCallback<AuthResult>() {
                @Override
                public void onSuccess(AuthResult result) {
                    if (MessageSenderHolder.this.listener != null) {
                        MessageSenderHolder.this.listener.onPrepareFinish();
                        MessageSenderHolder.this.listener.onLoginSuccess(null);
                    }
                }
            });
        } else if (type == TYPE_WECHAT) {
            login(FormRequests.buildDetailedBody(context, type, null, firstString(bundle), null, null, null, null, false));
        } else {
            String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            login(FormRequests.buildFlaggedBody(context, type, deviceId, false));
        }
    }

    /** Logs in with the SMS code sent to the number of the last {@link #send}. */
    public void verifyCode(String code, LoginListener listener) {
        this.listener = listener;
        login(FormRequests.buildDetailedBody(context, type, null, phone, null, null, nationCode, code, false));
    }

    /** Logs in with a quick-login {@code token}; {@code bind} binds it to the current account. */
    public void startQuickLogin(Bundle bundle, LoginListener listener) {
        this.listener = listener;
        login(FormRequests.buildFlaggedBody(context, type, bundle.getString("token"), bundle.getBoolean("bind")));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public final void login(RequestBody body) {
        if (listener != null) {
            listener.onPreLogin(type);
        }
        post(body, new ResponseLoader(context, type), new StepCallback<AccountRow>() {
            @Override
            public void onSuccess(AccountRow account) {
                AccountHelper.saveAccount(context, account);
                if (listener != null) {
                    listener.onLoginSuccess(account);
                }
            }
        });
    }

    public final void post(RequestBody body, JsonResponseParser2<?> parser, LoginCallback<?> callback) {
        ClientFactory.create(context).newRequest().setTag(FormRequests.getBaseUrl(context)).setRetries(17)
                .setResult(body).setReader(parser).setListener(callback).build().execute();
    }

    private static String firstString(Bundle bundle) {
        for (String key : bundle.keySet()) {
            return bundle.getString(key);
        }
        return null;
    }

    /** A server step whose failure ends the login. */
    public abstract class StepCallback<T> implements LoginCallback<T> {
        @Override
        public void onStart() {
        }

        @Override
        public void onFailure(int code, String msg) {
            if (listener != null) {
                listener.onLoginFailed(code, msg);
            }
        }

        @Override
        public void onFinish() {
        }
    }

    public static final class MessageSenderFactory {
        private MessageSenderFactory() {
        }

        public static MessageSenderHolder create(Context context, int type) throws AuthException {
            if (context == null) {
                throw new AuthException("context is null");
            }
            if (type != TYPE_PHONE && type != TYPE_WECHAT && type != TYPE_ANONYMOUS) {
                throw new AuthException("unsupported login type " + type);
            }
            return new MessageSenderHolder(context, type);
        }
    }
}
