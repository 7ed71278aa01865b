/*
 * Lets LoginCallback implementers skip onStart and onFinish by supplying empty bodies.
 */
package app.http2;

import app.callback.LoginCallback;

public abstract class EmptyCallback<T> implements LoginCallback<T> {

  @Override
  public void onStart() {
  }

  @Override
  public void onFinish() {
  }
}
