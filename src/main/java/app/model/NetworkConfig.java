package app.model;

/**
 * A parsed server reply: code, data and message.
 */
public final class NetworkConfig {
    public final int code;
    public final Object data;
    public final String extra;
    public final String message;

    public NetworkConfig(int code, Object data, String extra, String message) {
        this.code = code;
        this.data = data;
        this.extra = extra;
        this.message = message;
    }

    /**
     * The form with defaults: bit 4 of the mask leaves extra out.
     */
    public NetworkConfig(int code, Object data, String extra, String message, int mask, Object marker) {
        this(code, data, (mask & 4) != 0 ? null : extra, message);
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
