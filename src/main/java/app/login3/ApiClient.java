package app.login3;

import android.content.Context;

import app.account.store.AccountRow;
import app.callback.LoginCallback;
import app.http2.ClientFactory;
import app.network5.FormRequests;
import app.network5.ResponseLoader;

import okhttp3.RequestBody;

/**
 * The account-server calls of the login strategies; each reply is read as an {@link AccountRow}.
 */
public class ApiClient {
    public final Context context;

    public ApiClient(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Logs in through another platform: its user id and the platform's channel. */
    public void register(String platformUserId, String channel, LoginCallback<?> callback) throws ClassNotFoundException {
        post(0, FormRequests.buildOptionalBody(context, platformUserId, channel), callback);
    }

    /** Logs in with a stored name and password. */
    public void bindAccount(String name, int mode, String channel, String password, LoginCallback<?> callback) throws ClassNotFoundException {
        post(mode, FormRequests.buildAuthBody(context, name, password), callback);
    }

    /** Logs in with a token for the current account ({@code bind}: keep it bound to that account). */
    public void submitSecureRequest(AccountRow session, String token, boolean bind, int mode, LoginCallback<?> callback) {
        post(mode, FormRequests.buildFlaggedBody(context, mode, token, bind), callback);
    }

    /** Logs in with a ticket. */
    public void updateSettings(String ticket, boolean autoLogin, int mode, String channel, LoginCallback<?> callback) {
        post(mode, FormRequests.buildDetailedBody(context, mode, channel, ticket, null, null, null, null, false), callback);
    }

    /** Logs in with a saved value and its status. */
    public void submitOrder(String value, int mode, String order, String status, LoginCallback<?> callback) throws ClassNotFoundException {
        post(mode, FormRequests.buildTaggedBody(context, mode, value, order, status), callback);
    }

    /** Fetches the account of an id. */
    public void queryItem(String id, LoginCallback<?> callback) throws ClassNotFoundException {
        post(0, FormRequests.buildSimpleBody(context, id), callback);
    }

    private void post(int type, RequestBody body, LoginCallback<?> callback) {
        ClientFactory.create(context).newRequest().setTag(FormRequests.getBaseUrl(context)).setRetries(17)
                .setResult(body).setReader(new ResponseLoader(context, type)).setListener(callback).build().execute();
    }
}
