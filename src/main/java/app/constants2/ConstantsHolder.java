/*
 * Holds shared constants: a synchronized list filled with three integer codes in the static
 * initializer, and a BinaryPayload built from the byte 1 and emptyKey.
 */
package app.constants2;

import app.network.BinaryPayload;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ConstantsHolder {

    public static final List<Integer> codes = Collections.synchronizedList(new ArrayList());

    public static final byte[] emptyKey = {};

    public static final BinaryPayload cipher = new BinaryPayload((byte) 1, emptyKey);

    static{
        codes.add(67253109);
        codes.add(84017781);
        codes.add(67276405);
    }
}
