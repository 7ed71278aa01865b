package app.httpapi;

import app.http2.ApiException;

/**
 * Turns the text of a reply into its result, or throws the server's error.
 */
public interface BodyParser<T> {
    T parseResponse(boolean isRawData, String data) throws ApiException;
}
