package app.httpapi;

import app.callback.LoginCallback;

/**
 * Fills in a request of a {@link Config}: its URL, method, body, reply parser, listener and interceptors.
 */
public interface RequestBuilder<T> {
    Config build();

    RequestBuilder<T> setTag(String url);

    RequestBuilder<T> setRetries(int method);

    RequestBuilder<T> setResult(T body);

    RequestBuilder<T> setReader(BodyParser reader);

    RequestBuilder<T> setListener(LoginCallback listener);

    RequestBuilder<T> addInterceptor(Interceptor2 interceptor);
}
