/*
 * Runs an account sync when a logout subscription arrives and reports each stage back through the
 * subscriber's reply. subscribe wraps the reply in a LogoutCallback and hands it to
 * AccountHelper.syncAccount. The callback then sends a logoutResultProtocolCode of 100 on start,
 * 102 on success, 103 with errCode and errMsg on failure, and 101 on finish.
 */
package app.account;

import java.util.HashMap;

import app.login.AuthResult;
import app.account.sync.AccountHelper;
import app.identity.SdkFacade;

import IJIjljji1.Il_2;
import app.channel.Topic;
import app.callback.LoginCallback;
import app.report.LoginReporter;

/**
 * 登出接口注册监听类
 */
public final class LogoutListener implements Topic.Subscriber {
    /** 登出接口回调 callback */
    public LoginCallback<AuthResult> logoutCallback;

    @Override
    public void subscribe(Object param, Topic.Reply reply) throws ClassNotFoundException {
        logoutCallback = new LogoutCallback(reply);
        AccountHelper.syncAccount(SdkFacade.getContext(), logoutCallback);
    }

    @Override
    public void unsubscribe(Object param) {
        // This only drops this listener's reference; nothing here cancels a sync that has already
        // started.
        if (null != logoutCallback) {
            logoutCallback = null;
        }
    }

    public static final class LogoutCallback implements LoginCallback<AuthResult> {
        public final Topic.Reply reply;

        public LogoutCallback(Topic.Reply reply) {
            this.reply = reply;
        }

        @Override
        public void onStart() {
            LoginReporter.report(reply, new HashMap<String, Object>() {{
                put("logoutResultProtocolCode", 100);
            }});
        }

        @Override
        public void onSuccess(AuthResult result) {
            LoginReporter.report(reply, new HashMap<String, Object>() {{
                put("logoutResultProtocolCode", 102);
            }});
        }

        @Override
        public void onFailure(int code, String msg) {
            LoginReporter.report(reply, new HashMap<String, Object>() {{
                put("logoutResultProtocolCode", 103);
                put("errCode", code);
                put("errMsg", msg);
            }});
        }

        @Override
        public void onFinish() {
            // The reply is completed only inside the continuation of the finish report's task, so
            // the code 101 report is issued before the reply closes.
            LoginReporter.report(reply, new HashMap<String, Object>() {{
                put("logoutResultProtocolCode", 101);
            }}).continueWith(it -> {
                reply.complete();
                return Il_2.JJJL;
            });
        }
    }
}
