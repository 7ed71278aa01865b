// Stand-in for kotlin.ResultKt under an obfuscated name (j11ijIJi is throwOnFailure).
package IJIjljji1;

import kotlin.ResultKt;

public final class LIjiLj_2 {

    private LIjiLj_2() {
    }

    public static void j11ijIJi(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
