/*
 * Handles the server reply to a JPush device registration started by JPushBindTask. On success it
 * records the bound token; on failure it re-binds one queued duplicate of the token.
 */
package app.push;

import app.device2.AppInfo;
import app.fcm.token.TokenStore;
import app.prefs.PrefsStore;
import app.schedule.PushScheduler;
import net.sydalor.ParsedResponseCallback;

import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

public class JPushBindCallback extends ParsedResponseCallback {

    public final JPushBindTask task;

    public JPushBindCallback(JPushBindTask task, Context context) {
        super(context);
        this.task = task;
    }

    @Override
    public void onData(int resultCode, String json, JSONObject data, Bundle extra) {
        // Dequeued before branching so the in-flight token leaves the pending list either way. A
        // queued duplicate is re-bound only on failure and is dropped on success.
        String jPushToken = task.binder.dequeueToken(task.token);
        if (resultCode == 0) {
            TokenStore.setJpushRefreshToken("");
            PrefsStore.putString("_fcm_token_jpush", task.token);
            // 记录版本号
            PrefsStore.putString("_vc_jpush", "" + AppInfo.getVersionCode(getContext()));
            // Left true after success, so refreshBinding and the screen receiver skip further
            // checks.
            task.binder.bindInProgress = true;
            PushScheduler.onBindSuccess(1, task.token);
        } else {
            task.binder.bindInProgress = false;
            PushScheduler.onBindFailure(1, resultCode);
            task.binder.bindIfNeeded(jPushToken);
        }
    }

    @Override
    public void onFailure(Exception e) {
        task.binder.bindInProgress = false;
        PushScheduler.onBindError(1, e);
        String token = task.binder.dequeueToken(task.token);
        task.binder.bindIfNeeded(token);
    }
}
