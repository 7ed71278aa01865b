/*
 * Decodes three strings with NibbleCodec once, when the class is first initialized, and exposes
 * them as constants.
 */
package app.constants2;

import app.device2.NibbleCodec;

public class EncodedStrings {

    public static final String firstString = NibbleCodec.decodeToString(new byte[]{});

    public static final String secondString = NibbleCodec.decodeToString(new byte[]{});

    public static final String thirdString = NibbleCodec.decodeToString(new byte[]{});
}
