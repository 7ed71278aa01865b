/*
 * Records the bind start time in prefs and then sends the JPush registration, leaving the reply to
 * JPushBindCallback.
 */
package app.push;

import app.identity.SdkFacade;
import app.prefs.PrefsStore;
import push.messages.PushMessageStore;

public class JPushBindTask implements Runnable {

    public final String token;
    public final JPushTokenBinder binder;

    public JPushBindTask(JPushTokenBinder binder, String token) {
        this.binder = binder;
        this.token = token;
    }

    @Override
    public void run() {
        // Written before the request, so isBindExpired counts from this attempt even if the
        // attempt fails.
        PrefsStore.putString("_bind_time_jpush", String.valueOf(System.currentTimeMillis()));
        PushMessageStore.registerDeviceJpush(binder.context, SdkFacade.getBuildId(), token, new JPushBindCallback(this, binder.context));
    }
}
