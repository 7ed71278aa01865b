// Stand-in for kotlin.coroutines.CoroutineContext under an obfuscated name.
package ii1Il;

public interface LlJJ_2 extends kotlin.coroutines.CoroutineContext {
}
