package app.transport;

import java.io.IOException;

/** The connection broke while the request or its reply was under way. */
public class TransportException extends IOException {
}
