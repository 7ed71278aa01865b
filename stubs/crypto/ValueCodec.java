// Stand-in for the payment security SDK's value cipher (renamed). The SDK's cipher can't be had: values pass through unchanged.
package crypto;

public final class ValueCodec {
    public static String getKey() {
        return "";
    }

    public static String encode(String key, String value) {
        return value;
    }

    public static String decode(String key, String value) {
        return value;
    }
}
