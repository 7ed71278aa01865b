package app.analytics2;

import android.os.Bundle;

/**
 * Receives an event: its code and its values.
 */
public interface EventCallback {
    void dispatchEvent(int eventCode, Bundle params);
}
