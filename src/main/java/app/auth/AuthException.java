package app.auth;

/**
 * Thrown when no login sender can be made for the requested login type.
 */
public class AuthException extends Exception {
    public AuthException(String message) {
        super(message);
    }
}
