package app.errors;

/** A request could not be signed: missing account keys or an unreadable body. */
public class SignException extends Exception {
    public SignException(String message) {
        super(message);
    }
}
