/*
 * Carries a request outcome: a kind code (0 success, -1 exception, -2 error status), the HTTP
 * status, an optional throwable and the parsed data.
 */
package app.network3;

/**
 * Result of request with result codes
 */
public class Result<T> {
    public static final int RESULT_SUCCESS = 0;

    public static final int RESULT_ERROR = -2;

    public static final int RESULT_EXCEPTION = -1;

    public int errorType;

    /**
     * Stays 200 when a constructor does not set it.
     */
    public int statusCode = 200;

    public Throwable error;

    public T data;

    public Result(int resultCode) {
        this.errorType = resultCode;
    }

    public Result(T data) {
        this.errorType = RESULT_SUCCESS;
        this.data = data;
    }

    public Result(int error, int errorCode) {
        this(error, errorCode, null);
    }

    public Result(int error, int errorCode, Throwable throwable) {
        this.errorType = error;
        this.statusCode = errorCode;
        this.error = throwable;
    }

    @Override
    public String toString() {
        return "";
    }
}
