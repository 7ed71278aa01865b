// Stand-in for kotlin.coroutines.jvm.internal.Boxing under another name.
package suspend;

import kotlin.coroutines.jvm.internal.Boxing;

public final class Downloads {

    private Downloads() {
    }

    public static Integer boxInt(int value) {
        return Boxing.boxInt(value);
    }
}
