// Stand-in for kotlinx.coroutines.Dispatchers.getMain under another name.
package coroutines;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class MainDispatchers {

    private MainDispatchers() {
    }

    public static MainCoroutineDispatcher get() {
        return Dispatchers.getMain();
    }
}
