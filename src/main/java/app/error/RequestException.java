package app.error;

import java.io.IOException;

/** A request body that could not be built. */
public class RequestException extends IOException {

    public RequestException(String message) {
        super(message);
    }
}
