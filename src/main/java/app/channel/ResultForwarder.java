package app.channel;

// Base request that passes every success value or error on to its ResultSink.
public abstract class ResultForwarder extends ActivityTracker {

  // Each request advertises its own ResultSink implementation.
  public abstract ResultSink getSink();

  @Override
  public void success(Object data) {
    getSink().success(data);
  }

  @Override
  public void error(String code, String message, Object data) {
    getSink().error(code, message, data);
  }
}
