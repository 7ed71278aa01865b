/*
 * Checked exception that carries a numeric code and a message, both read through getters and
 * joined with decoded fixed text in toString.
 */
package app.http;

import app.codec.StringCodec;
import app.util.Preconditions;

public final class ApiException extends Exception {
    /**
     * Stays 0 when the message-only constructor is used.
     */
    public int code;
    public String message;

    public ApiException(int code, String message) {
        // Delegates to the message-only constructor, which checks and stores message, so code is
        // assigned only after that check passes.
        this(message);
        Preconditions.checkNotNull(
                message,
                StringCodec.transform(new byte[]{},
                        new byte[]{}));
        this.code = code;
    }

    public ApiException(String message) {
        // super() passes no message, so Throwable.getMessage() returns null and the text is read
        // through getErrorMessage.
        super();
        Preconditions.checkNotNull(
                message,
                StringCodec.transform(new byte[]{},
                        new byte[]{}));
        this.message = message;
    }


    public final int getCode() {
        return code;
    }

    public final String getErrorMessage() {
        return message;
    }

    @Override
    public String toString() {
        return StringCodec.transform(new byte[]{}, new byte[]{})
                + code
                + StringCodec.transform(new byte[]{}, new byte[]{})
                + message
                + StringCodec.transform(new byte[]{}, new byte[]{});
    }
}
