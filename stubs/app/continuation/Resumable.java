// Stand-in for kotlin.coroutines.Continuation under another name.
package app.continuation;

public interface Resumable<T> extends kotlin.coroutines.Continuation<T> {
}
