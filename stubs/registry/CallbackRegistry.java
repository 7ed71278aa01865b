// Stand-in for the hot-patch SDK's callback registry.
package registry;

import java.util.ArrayList;
import java.util.List;

public final class CallbackRegistry {
    private static final List<Object> callbacks = new ArrayList<>();

    public static void register(Object callback) {
        callbacks.add(callback);
    }
}
