/*
 * Checked exception that carries a numeric error code alongside its message.
 */
package app.http2;

public class ApiException extends Exception {

  public int code;

  public int getCode() {
    return code;
  }

  public ApiException(int code, String message) {
    super(message);
    this.code = code;
  }
}
