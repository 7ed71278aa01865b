// Stand-in for kotlin.Result (boxing and exceptionOrNull of an inline Result value) under another name.
package app.runtime;

import kotlin.Result;

public final class ResultBox {

    private ResultBox() {
    }

    public static Object box(Object value) {
        return value;
    }

    public static Throwable exceptionOrNull(Object value) {
        return value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
    }
}
