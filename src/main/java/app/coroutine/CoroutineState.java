package app.coroutine;

/**
 * Enumerates the suspension states, one of which CoroutineIntrinsics returns as a sentinel.
 */
public enum CoroutineState {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED
}
