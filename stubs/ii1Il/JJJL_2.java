// Stand-in for kotlin.coroutines.AbstractCoroutineContextElement under an obfuscated name.
package ii1Il;

import iLjl.jIJjj_2;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public abstract class JJJL_2 extends AbstractCoroutineContextElement {

    public JJJL_2(CoroutineContext.Key<?> key) {
        // the obfuscated exception-handler key stands for the real one, so that kotlinx finds the handler
        super(key instanceof jIJjj_2.JJJL_2 ? CoroutineExceptionHandler.Key : key);
    }
}
