/*
 * Lists the login plugin's local failures, each with a fixed negative code and message.
 */
package app.account.error;

/**
 * Errors the login plugin reports before a login reaches the server.
 */
public enum LoginErrorCode {
    LOGIN_ERROR_ACTIVITY_NULL(-1001, "activity is null"),
    LOGIN_ERROR_API_IS_NULL(-1002, "login api is null"),
    LOGIN_ERROR_VERIFY_CODE_IS_NULL(-1003, "verify code is null or empty");

    /**
     * Codes run from -1001 to -1003, one per constant.
     */
    private final int code;
    private final String message;

    LoginErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
