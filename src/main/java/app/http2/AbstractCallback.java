package app.http2;

import app.http.HttpTask;

public abstract class AbstractCallback<T> implements HttpTask<T> {

}
