package app.init;

/**
 * Where the install came from, as the start-up modules receive it; {@link #getCode()} is the form
 * that is stored and compared. PRIMARY, ENABLED and DISABLED are the other names callers give the
 * two channels.
 */
public enum AttributionChannel {
    ORGANIC(0),
    PAID(1);

    public static final AttributionChannel PRIMARY = ORGANIC;
    public static final AttributionChannel ENABLED = PAID;
    public static final AttributionChannel DISABLED = ORGANIC;

    private final int code;

    AttributionChannel(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
