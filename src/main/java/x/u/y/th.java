package x.u.y;

public final class th {

    /**
     * Shared instance for calling j, which is native and non-static.
     */
    public static final th INSTANCE = new th();

    // Implemented in native code; turns the given bytes into a string.
    public final native String j(byte[] bytes);
}
