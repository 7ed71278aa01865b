package app.task;

import bolts.Continuation;

/**
 * A step run after a task completes.
 */
public interface TaskContinuation<T, R> extends Continuation<T, R> {
}
