// Stand-in for kotlinx.coroutines.Dispatchers (Main) under the same simple name.
package coroutine;

import kotlinx.coroutines.MainCoroutineDispatcher;

public final class Dispatchers {

    private Dispatchers() {
    }

    public static MainCoroutineDispatcher getDispatcher() {
        return kotlinx.coroutines.Dispatchers.getMain();
    }
}
