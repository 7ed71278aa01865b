package app.account;

import android.util.ArrayMap;

import app.account.store.AuthResult;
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
            LoginReporter.reportEvent(reply, new ArrayMap() {{
                put("logoutResultProtocolCode", 100);
            }});
        }

        @Override
        public void onSuccess(AuthResult result) {
            LoginReporter.reportEvent(reply, new ArrayMap() {{
                put("logoutResultProtocolCode", 102);
            }});
        }

        @Override
        public void onFailure(int code, String msg) {
            LoginReporter.reportEvent(reply, new ArrayMap() {{
                put("logoutResultProtocolCode", 103);
                put("errCode", code);
                put("errMsg", msg);
            }});
        }

        @Override
        public void onFinish() {
            LoginReporter.reportEvent(reply, new ArrayMap() {{
                put("logoutResultProtocolCode", 101);
            }}).continueWith(it -> {
                reply.complete();
                return Il_2.JJJL;
            });
        }
    }
}
