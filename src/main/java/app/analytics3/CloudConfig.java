/*
 * Holds static configuration keys: a cloud tag built once through KeyFactory when the class loads,
 * and a nested holder whose four strings come from NibbleCodec when CloudKeys is first
 * initialized.
 */
package app.analytics3;

import app.config.ConfigKey;
import app.config.KeyFactory;
import app.device2.NibbleCodec;

public final class CloudConfig
{
    public static final ConstructorMarker COMPANION = new ConstructorMarker((byte) 0);
    public static final String[] KEY_NAMES = {"", "", "", ""};

    public static final ConfigKey getCloudTag()
    {
        return cloudTag;
    }

    public static final ConfigKey cloudTag = KeyFactory.create(2, "cloud_");

    public static final class CloudKeys
    {
        public static String getKeyFirst()
        {
            return keyFirst;
        }

        public static String getKeySecond()
        {
            return keySecond;
        }

        public static String getKeyThird()
        {
            return keyThird;
        }

        public static String getKeyFourth()
        {
            return keyFourth;
        }

        public static final String keyFirst;
        public static final String keySecond;
        public static final String keyThird;
        public static final String keyFourth;
        public static final CloudKeys instance = new CloudKeys();

        /**
         * Runs once, on first use of CloudKeys, and fills the four final strings in declaration
         * order; the getters only return the stored values.
         */
        static
        {
            String decoded = NibbleCodec.decodeToString(new byte[]{});
            keyFirst = decoded;
            decoded = NibbleCodec.decodeToString(new byte[]{});
            keySecond = decoded;
            decoded = NibbleCodec.decodeToString(new byte[]{});
            keyThird = decoded;
            decoded = NibbleCodec.decodeToString(new byte[]{});
            keyFourth = decoded;
        }
    }

    public static final class ConstructorMarker
    {
        /**
         * The byte argument is ignored, so both constructors give a marker with no state;
         * COMPANION is built through this one.
         */
        public ConstructorMarker(byte marker)
        {
            this();
        }

        public ConstructorMarker()
        {
        }
    }
}
