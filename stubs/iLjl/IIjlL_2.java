// Stand-in for kotlinx.coroutines.CoroutineDispatcher under an obfuscated name; it hands its work to a real dispatcher.
package iLjl;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public class IIjlL_2 extends CoroutineDispatcher {

    private final CoroutineDispatcher target;

    public IIjlL_2(CoroutineDispatcher target) {
        this.target = target;
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return target.isDispatchNeeded(context);
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        target.dispatch(context, block);
    }
}
