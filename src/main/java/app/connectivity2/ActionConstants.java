/*
 * Holds two broadcast action names, each decoded from a byte array once, when the class loads.
 */
package app.connectivity2;

import app.device2.NibbleCodec;

public class ActionConstants {

    public static final String ACTION_NETWORK_STATE = NibbleCodec.decodeToString(new byte[]{});

    public static final String ACTION_CONNECTIVITY_CHANGE = NibbleCodec.decodeToString(new byte[]{});
}
