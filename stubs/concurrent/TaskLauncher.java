// Stand-in for kotlinx.coroutines.BuildersKt.runBlocking under another name.
package concurrent;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class TaskLauncher {

    private TaskLauncher() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T fallbackTag(CoroutineContext context, Function2<? super CoroutineScope, ?, ?> block, int mask, Object marker) {
        try {
            // The mask is ignored: only a null context selects EmptyCoroutineContext, whereas
            // Kotlin's bridge checks the mask.
            return (T) BuildersKt.runBlocking(context != null ? context : EmptyCoroutineContext.INSTANCE, (Function2) block);
        } catch (InterruptedException e) {
            // Kotlin lets it pass unchecked
            throw TaskLauncher.<RuntimeException>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E rethrow(Throwable e) throws E {
        throw (E) e;
    }
}
