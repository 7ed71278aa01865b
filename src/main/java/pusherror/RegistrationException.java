package pusherror;

/**
 * A push registration that could not be sent.
 */
public class RegistrationException extends Exception {
    public RegistrationException(String message) {
        super(message);
    }
}
