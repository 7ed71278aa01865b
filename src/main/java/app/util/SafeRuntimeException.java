/*
 * Exception whose message is passed to two Preconditions checks, each also given a
 * StringCodec.transform result, before it reaches the RuntimeException constructor.
 */
package app.util;

import app.support.Preconditions;

import app.codec.StringCodec;

/**
 * A RuntimeException whose message is validated before use.
 */
public final class SafeRuntimeException extends RuntimeException {

    public SafeRuntimeException(String msg) {
        super(checkMessage(msg));
    }

    private static String checkMessage(String msg) {
        Preconditions.requireValid(msg, StringCodec.transform(new byte[] {}, new byte[] {}));
        return Preconditions.validMessage(msg, StringCodec.transform(new byte[] {}, new byte[] {}));
    }
}
