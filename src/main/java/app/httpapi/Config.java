package app.httpapi;

/**
 * An HTTP client of the account server: hands out a request to fill in, then sends it.
 */
public interface Config<T> {
    RequestBuilder<T> newRequest();

    void execute();
}
