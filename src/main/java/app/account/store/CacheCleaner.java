package app.account.store;

import android.content.Context;

import app.callback.LoginCallback;
import app.http2.ClientFactory;
import app.login.AuthResult;
import app.network5.ConfigLoader;
import app.network5.FormRequests;

/**
 * An account-server request of a given type whose reply is an {@link AuthResult} (binding a
 * WeChat account, deleting the account).
 */
public class CacheCleaner {
    public final Context context;

    public CacheCleaner(Context context) {
        this.context = context.getApplicationContext();
    }

    public void request(int type, String channel, String data, String aidType, String aid, String loc, String code,
                        LoginCallback<AuthResult> callback) {
        ClientFactory.create(context).newRequest().setTag(FormRequests.getBaseUrl(context)).setRetries(17)
                .setResult(FormRequests.buildDetailedBody(context, type, channel, data, aidType, aid, loc, code, false))
                .setReader(new ConfigLoader(context)).setListener(callback).build().execute();
    }
}
