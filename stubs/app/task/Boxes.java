// Stand-in for kotlin.coroutines.jvm.internal.Boxing under another name.
package app.task;

import kotlin.coroutines.jvm.internal.Boxing;

public final class Boxes {

    private Boxes() {
    }

    public static Boolean boxBoolean(boolean value) {
        return Boxing.boxBoolean(value);
    }
}
