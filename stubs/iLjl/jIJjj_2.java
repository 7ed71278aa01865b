// Stand-in for kotlinx.coroutines.CoroutineExceptionHandler under an obfuscated name (JJJL is its key, JIlLILJJ1 is handleException).
package iLjl;

import ii1Il.LlJJ_2;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineExceptionHandler;

public interface jIJjj_2 extends CoroutineExceptionHandler {

    JJJL_2 JJJL = new JJJL_2();

    void JIlLILJJ1(LlJJ_2 context, Throwable exception);

    @Override
    default void handleException(CoroutineContext context, Throwable exception) {
        JIlLILJJ1(context instanceof LlJJ_2 ? (LlJJ_2) context : new Context(context), exception);
    }

    /**
     * Unlike CoroutineExceptionHandler.Key, this key is a separate object, so kotlinx does not
     * match it to installed handlers.
     */
    final class JJJL_2 implements CoroutineContext.Key<CoroutineExceptionHandler> {
    }

    final class Context implements LlJJ_2 {
        private final CoroutineContext target;

        Context(CoroutineContext target) {
            this.target = target;
        }

        @Override
        public <E extends Element> E get(Key<E> key) {
            return target.get(key);
        }

        @Override
        public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
            return target.fold(initial, operation);
        }

        @Override
        public CoroutineContext plus(CoroutineContext context) {
            return target.plus(context);
        }

        @Override
        public CoroutineContext minusKey(Key<?> key) {
            return target.minusKey(key);
        }
    }
}
