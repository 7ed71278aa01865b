// Stand-in for kotlinx.coroutines.MainCoroutineDispatcher under an obfuscated name.
package iLjl;

import kotlinx.coroutines.CoroutineDispatcher;

public class jJI1_2 extends IIjlL_2 {

    public jJI1_2(CoroutineDispatcher target) {
        super(target);
    }
}
