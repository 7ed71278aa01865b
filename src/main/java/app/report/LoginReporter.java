package app.report;

import app.account.store.AccountRow;

import bolts.Task;

import io.flutter.plugin.common.EventChannel;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the login plugin's events to Dart on the UI thread; each send is a task that later steps
 * (closing the stream) chain on.
 */
public final class LoginReporter {

    private LoginReporter() {
    }

    public static Task<Void> report(EventChannel.EventSink sink, Map<String, ?> event) {
        return Task.call(() -> {
            sink.success(event);
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    public static Task<Void> reportError(EventChannel.EventSink sink, String code, String message, Object details) {
        return Task.call(() -> {
            sink.error(code, message, details);
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    /** The account as a map for Dart; bit 1 of {@code mask} means {@code into} was left out. */
    public static Map<String, Object> accountInfo(AccountRow account, Map<String, Object> into, int mask, Object unused) {
        if ((mask & 1) != 0 || into == null) {
            into = new HashMap<>();
        }
        if (account != null) {
            into.put("userId", account.userId);
            into.put("nickname", account.nickname);
            into.put("name", account.name);
            into.put("serverUrl", account.serverUrl);
            into.put("category", account.category);
            into.put("status", account.status);
        }
        return into;
    }

    /** The call's parameters as JSON text, the material a cookie is signed over. */
    public static String encodeParams(Map<String, ?> params) {
        return params == null ? "" : new JSONObject(params).toString();
    }
}
