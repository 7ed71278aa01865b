package app.http2;

import java.util.List;

import app.http.HttpTask;
import app.http.Interceptor2;
import app.http.LoginCallback;
import app.http.RequestBuilder2;
import app.http.ResponseParser;

public abstract class BaseRequest<T> implements RequestBuilder2<T> {

  public int retries;
  public HttpTask config;
  public ResponseParser reader;
  public LoginCallback listener;
  public String tag;
  public List<Interceptor2> interceptors;
  public T result;

  public BaseRequest(HttpTask config) {
    this.config = config;
  }

}
