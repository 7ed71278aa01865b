// Stand-in for kotlin.coroutines.Continuation under another name.
package provider;

public interface ProviderFields<T> extends kotlin.coroutines.Continuation<T> {
}
