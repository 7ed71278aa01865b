/*
 * Checked exception that carries a numeric code alongside a message. The message must not be null,
 * and the code stays at zero unless the two-argument constructor sets it.
 */
package app.net;

import app.codec.StringCodec;

import app.runtime.Preconditions;

public final class ApiException extends Exception
{
    public int code;
    public String message;

    public ApiException(final String message) {
        super();
        Preconditions.checkParameterIsNotNull(message, StringCodec.transform(new byte[]{}, new byte[]{}));
        this.message = message;
    }

    public ApiException(final int n, final String s) {
        // Delegates to the one-argument constructor first, so the message is checked and stored
        // before the code is assigned.
        this(s);
        Preconditions.checkParameterIsNotNull(s, StringCodec.transform(new byte[]{}, new byte[]{}));
        this.code = n;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // The text places the code before the message, each set between fragments produced by the
        // codec.
        sb.append(StringCodec.transform(new byte[]{}, new byte[]{}));
        sb.append(this.code);
        sb.append(StringCodec.transform(new byte[]{}, new byte[]{}));
        sb.append(this.message);
        sb.append(StringCodec.transform(new byte[]{}, new byte[]{}));
        return sb.toString();
    }
}
