package app.httpapi;

/**
 * Sees a request before it is sent (a non-null return replaces it) and its response after.
 */
public interface Interceptor2<Req, Resp> {
    Req onRequest(Req request) throws Exception;

    Resp onResponse(Resp response) throws Exception;
}
