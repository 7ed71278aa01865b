// Stand-in for kotlin.ResultKt (throwOnFailure, createFailure) under another name.
package core;

import kotlin.ResultKt;

public final class ExceptionUtil {

    private ExceptionUtil() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
