// Stand-in for kotlinx.coroutines.Deferred under an obfuscated name (JljI1IL is await).
package iLjl;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Deferred;

public final class IL1IjL_2<T> {

    private final Deferred<T> target;

    public IL1IjL_2(Deferred<T> target) {
        this.target = target;
    }

    public Object JljI1IL(Continuation<? super T> continuation) {
        return target.await(continuation);
    }
}
