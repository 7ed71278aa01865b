/*
 * Receives a string result together with a DatabaseManager, or an error string.
 */
package app.callback;

import data.DatabaseManager;

public interface ResultCallback {
    void deliverResult(String str, DatabaseManager manager);

    void reportError(String str);
}
