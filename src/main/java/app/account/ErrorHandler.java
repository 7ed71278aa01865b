package app.account;

import android.content.Context;

/**
 * Receives the account server's error codes.
 */
public interface ErrorHandler {
    void onError(Context context, int code, String message);
}
