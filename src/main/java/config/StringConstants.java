/*
 * Holds three string constants, each built once when the class loads, two through Codec.transform
 * and one through NibbleCodec.decodeToString.
 */
package config;

import app.codec.Codec;

import app.device2.NibbleCodec;

public class StringConstants {

    public static final String firstConstant = Codec.transform(new byte[]{},new byte[]{});

    public static final String secondConstant = Codec.transform(new byte[]{},new byte[]{});

    public static final String thirdConstant = NibbleCodec.decodeToString(new byte[]{});
}
