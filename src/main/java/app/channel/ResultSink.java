package app.channel;

// Receives a call's final result or its error details.
public interface ResultSink {

  void success(Object data);

  void error(String code, String message, Object data);
}
