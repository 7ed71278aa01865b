package app.coroutine;

/**
 * Exposes CoroutineState.COROUTINE_SUSPENDED as a plain Object, so callers can compare a returned
 * value against it by identity.
 */
public class CoroutineIntrinsics extends CoroutineIntrinsicsBase {
    public static final Object getCOROUTINE_SUSPENDED() {
        return CoroutineState.COROUTINE_SUSPENDED;
    }
}
