/*
 * Checked exception for request failures, built from a message or a wrapped cause.
 */
package net.sydalor;

import okhttp3.Response;

public class ApiException extends Exception {
    public final Response response = null;

    public ApiException(String e) {
        super(e);
    }

    public ApiException(Throwable cause) {
        super(cause);
    }
}
