// Stand-in for kotlinx.coroutines.GlobalScope under an obfuscated name (j11ijIJi gives the scope).
package iLjl;

import kotlinx.coroutines.GlobalScope;

public final class ijJlJ_2 {

    private static final ilIJ_2 SCOPE = GlobalScope.INSTANCE::getCoroutineContext;

    private ijJlJ_2() {
    }

    public static ilIJ_2 j11ijIJi() {
        return SCOPE;
    }
}
