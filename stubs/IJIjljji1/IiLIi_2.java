// Stand-in for kotlin.LazyKt under an obfuscated name (j11ijIJi is lazy).
package IJIjljji1;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class IiLIi_2 {

    private IiLIi_2() {
    }

    public static <T> iIlL1j1li_2<T> j11ijIJi(Function0<? extends T> initializer) {
        Lazy<T> lazy = LazyKt.lazy(initializer);
        // Forwards only getValue and isInitialized; toString stays Object's, unlike Kotlin's lazy.
        return new iIlL1j1li_2<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }
}
