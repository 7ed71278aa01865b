// Stand-in for kotlin.coroutines.Continuation under another name.
package continuations;

public interface ProviderFields<T> extends kotlin.coroutines.Continuation<T> {
}
