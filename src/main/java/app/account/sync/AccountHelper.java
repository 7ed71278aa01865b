/*
 * Keeps the current account as one JSON string under key "current" in the private "account"
 * preferences, read by queryAccount and written by saveAccount. Signing out removes it at once.
 * Deleting first asks the server through CacheCleaner with request type 12, and removes the stored
 * account only when the reply succeeds. Anonymous sign-in is handed to the anonymous message
 * sender.
 */
package app.account.sync;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.account.store.AccountRow;
import app.account.store.CacheCleaner;
import app.auth.AuthException;
import app.callback.LoginCallback;
import app.login.AuthResult;
import app.login.LoginListener;
import app.login.MessageSenderHolder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The current account: kept in preferences, signed out, deleted on the server, or signed in
 * anonymously.
 */
public final class AccountHelper {
    private static final String PREFS = "account";
    private static final String KEY_ACCOUNT = "current";

    private AccountHelper() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static AccountRow queryAccount(Context context) {
        // No stored string gives null; unreadable JSON also gives null, so a corrupt entry looks
        // the same as no account.
        String json = prefs(context).getString(KEY_ACCOUNT, null);
        if (json == null) {
            return null;
        }
        try {
            return AccountRow.fromJson(new JSONObject(json));
        } catch (JSONException e) {
            return null;
        }
    }

    public static void saveAccount(Context context, AccountRow account) {
        try {
            // apply writes to disk later, but the in-memory preferences hold the value at once, so
            // a following queryAccount reads it.
            prefs(context).edit().putString(KEY_ACCOUNT, account.toJson().toString()).apply();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean isRegistered(Context context) {
        return queryAccount(context) != null;
    }

    /** Signs out: forgets the current account and hands back its user id. */
    public static void reportLogin(Context context, LoginCallback<String> callback) {
        // Read before the removal so the callback still gets the user id; null when no account was
        // stored.
        AccountRow account = queryAccount(context);
        prefs(context).edit().remove(KEY_ACCOUNT).apply();
        // Without a callback the sign-out still happens; with one, start, success and finish run
        // in that order on the calling thread.
        if (callback != null) {
            callback.onStart();
            callback.onSuccess(account == null ? null : account.userId);
            callback.onFinish();
        }
    }

    /** Deletes the current account on the server, then forgets it here. */
    public static void syncAccount(Context context, LoginCallback<AuthResult> callback) {
        // With no stored account a null user id is sent to the server.
        AccountRow account = queryAccount(context);
        // The reply clears preferences through the application context, so the caller's context is
        // not needed when it arrives.
        Context app = context.getApplicationContext();
        new CacheCleaner(app).request(12, null, account == null ? null : account.userId, null, null, null, null,
                new LoginCallback<AuthResult>() {
                    @Override
                    public void onStart() {
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(AuthResult result) {
                        // Only a successful reply removes the account; on failure it stays stored.
                        prefs(app).edit().remove(KEY_ACCOUNT).apply();
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        callback.onFailure(code, msg);
                    }

                    @Override
                    public void onFinish() {
                        callback.onFinish();
                    }
                });
    }

    /** Signs in anonymously. */
    public static void startService(Context context, LoginListener listener) {
        try {
            // An empty bundle is sent; an AuthException while creating or sending is reported as
            // code -1 with its message.
            MessageSenderHolder.MessageSenderFactory.create(context, MessageSenderHolder.TYPE_ANONYMOUS).send(new Bundle(), listener);
        } catch (AuthException e) {
            listener.onLoginFailed(-1, e.getMessage());
        }
    }
}
