package app.server;

import java.io.IOException;

/** The server answered in a way the client can't use. */
public class ServerException extends IOException {
}
