package app.account;

import android.os.Bundle;

/**
 * Receives the account SDK's events, each a type and its values.
 */
public interface MessageListener {
    void onMessage(int eventType, Bundle bundle);
}
