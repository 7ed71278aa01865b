// Stand-in for the outside integrity SDK's initialiser (obfuscated package LLII): nothing to initialise here.
package LLII;

import android.content.Context;

public final class SafeInitializer {
    public static final SafeInitializer INSTANCE = new SafeInitializer();

    public final void initSafely(Context context) {
    }
}
