// Stand-in for kotlinx.coroutines.Dispatchers with an obfuscated member (j11ijIJi is IO).
package iLjl;

import kotlinx.coroutines.CoroutineDispatcher;

public final class Dispatchers {

    private Dispatchers() {
    }

    public static CoroutineDispatcher j11ijIJi() {
        return LjL1lL_2.j11ijIJi();
    }
}
