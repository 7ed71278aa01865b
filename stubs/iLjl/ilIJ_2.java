// Stand-in for kotlinx.coroutines.CoroutineScope under an obfuscated name.
package iLjl;

public interface ilIJ_2 extends kotlinx.coroutines.CoroutineScope {
}
