package app.download2;

/**
 * A download step that failed, with the download status it ends in.
 */
public class HttpStatusException extends Exception {
    public final int statusCode;

    public HttpStatusException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public HttpStatusException(int statusCode, Throwable cause) {
        super(cause);
        this.statusCode = statusCode;
    }

    public HttpStatusException(int statusCode, String message, Throwable cause) {
        super(message, cause);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    /** An unexpected HTTP answer: client errors keep their code, anything else ends as 494. */
    public static void throwForStatus(int code, String message) throws HttpStatusException {
        if (code >= 400 && code < 600) {
            throw new HttpStatusException(code, message);
        }
        throw new HttpStatusException(494, message);
    }
}
