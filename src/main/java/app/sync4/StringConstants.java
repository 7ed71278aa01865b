/*
 * Holds two static strings built by NibbleCodec.decodeToString when the class is first
 * initialized.
 */
package app.sync4;

import app.device2.NibbleCodec;

public final class StringConstants {

    // Obfuscated string constants
    public static final String constantFirst = NibbleCodec.decodeToString(new byte[]{});
    public static final String constantSecond = NibbleCodec.decodeToString(new byte[]{});

}
