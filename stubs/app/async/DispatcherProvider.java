// Stand-in for kotlinx.coroutines.Dispatchers under another name.
package app.async;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * main() lacks MainCoroutineDispatcher's immediate variant.
 */
public final class DispatcherProvider {

    private static UiDispatcher main;

    private DispatcherProvider() {
    }

    public static synchronized UiDispatcher main() {
        if (main == null) {
            main = new UiDispatcher(Dispatchers.getMain());
        }
        return main;
    }

    public static CoroutineDispatcher io() {
        return Dispatchers.getIO();
    }
}
