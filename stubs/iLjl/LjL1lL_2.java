// Stand-in for kotlinx.coroutines.Dispatchers under an obfuscated name (j11ijIJi is IO, lJLlIllJj is Main).
package iLjl;

import kotlinx.coroutines.Dispatchers;

public final class LjL1lL_2 {

    private static final IIjlL_2 IO = new IIjlL_2(Dispatchers.getIO());
    private static jJI1_2 main;

    private LjL1lL_2() {
    }

    public static IIjlL_2 j11ijIJi() {
        return IO;
    }

    public static synchronized jJI1_2 lJLlIllJj() {
        if (main == null) {
            main = new jJI1_2(Dispatchers.getMain());
        }
        return main;
    }
}
