package app.http2;

import app.http.LoginCallback;

public class EmptyCallback<T> implements LoginCallback<T> {

  @Override
  public void onStart() {
  }

  @Override
  public void onFinish() {
  }
}
