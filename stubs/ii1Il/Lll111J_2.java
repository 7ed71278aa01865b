// Stand-in for kotlin.coroutines.Continuation under an obfuscated name.
package ii1Il;

public interface Lll111J_2<T> extends kotlin.coroutines.Continuation<T> {
}
