// Stand-in for kotlin.coroutines.jvm.internal.Boxing under an obfuscated name (j11ijIJi is boxInt, JJJL is boxBoolean).
package ljL1iIi1;

import kotlin.coroutines.jvm.internal.Boxing;

public final class j11ijIJi_2 {

    private j11ijIJi_2() {
    }

    public static Integer j11ijIJi(int value) {
        return Boxing.boxInt(value);
    }

    public static Boolean JJJL(boolean value) {
        return Boxing.boxBoolean(value);
    }
}
