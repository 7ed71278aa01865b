package app.resources2;

/**
 * Android resource identifier.
 */
public final class ResourceIdsSingle {

    /**
     * Type byte 0x04 with entry 0, so the value equals the base 0x7f040000.
     */
    public static final int id7f040000 = 2130968576;

}
