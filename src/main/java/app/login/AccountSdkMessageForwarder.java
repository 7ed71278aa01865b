/*
 * Relays each SdkCore message to the EventCallback stored by AccountSdk.init. Messages are dropped
 * while that callback is null, for example before init runs.
 */
package app.login;

import app.account.MessageListener;
import app.analytics2.EventCallback;

import android.os.Bundle;

public final class AccountSdkMessageForwarder implements MessageListener {
    @Override
    public void onMessage(int eventType, Bundle bundle) {
        EventCallback callback = AccountSdk.INSTANCE.getCallback();
        if (callback != null) {
            callback.dispatchEvent(eventType, bundle);
        }

    }
}
