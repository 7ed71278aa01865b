/*
 * Wraps a map-shaped call so it can be run like any channel request, and turns its outcome into a
 * batch entry. The method and arguments are read straight from the map. Results reported on the
 * request are forwarded into a ResponseHolder. Afterwards the caller appends a result or error
 * entry to a shared list, or relays the stored error to an outside result handler.
 */
package app.channel;

import IJJ.LIjiLj_2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Request wrapper used for batch responses where the operation arrives as a map payload.
public class MapRequest extends ResultForwarder {

  /**
   * Keeps the reported outcome in plain fields; fields that no call has set stay null.
   */
  public class ResponseHolder implements ResultSink {

    public String errorCode;
    public String errorMessage;
    public Object errorData;
    public Object successValue;

    @Override
    public void error(String code, String message, Object data) {
      errorCode = code;
      errorMessage = message;
      errorData = data;
    }

    @Override
    public void success(final Object data) {
      successValue = data;
    }
  }

  public final Map<String, Object> callMap;
  public final boolean noResult;
  public final ResponseHolder response = new ResponseHolder();

  /**
   * Appends nothing when the call was built with noResult set, so the list only holds entries for
   * calls that expect a reply.
   */
  public void addErrorResponse(final List<Map<String, Object>> results) {
    if (!isNoResult()) {
      results.add(errorResponse());
    }
  }

  public void addSuccessResponse(final List<Map<String, Object>> results) {
    if (!isNoResult()) {
      results.add(successResponse());
    }
  }

  /**
   * Builds a one-key map such as {result: 42} from whatever success value was stored, null
   * included.
   */
  public Map<String, Object> successResponse() {
    Map<String, Object> result = new HashMap<String, Object>();
    result.put("result", response.successValue);
    return result;
  }

  /**
   * Builds {error: {code, message, data}}, keeping unset fields as null values in the nested map.
   */
  public Map<String, Object> errorResponse() {
    Map<String, Object> result = new HashMap<String, Object>();
    Map<String, Object> errorData = new HashMap<String, Object>();
    errorData.put("code", response.errorCode);
    errorData.put("message", response.errorMessage);
    errorData.put("data", response.errorData);
    result.put("error", errorData);
    return result;
  }

  public MapRequest(final Map<String, Object> query, final boolean noResult) {
    this.callMap = query;
    this.noResult = noResult;
  }

  @Override
  public ResultSink getSink() {
    return response;
  }

  @Override
  public String getMethod() {
    return (String) callMap.get("method");
  }

  /**
   * Passes on only the stored error fields, whether or not an error was ever reported.
   */
  public void replyTo(final LIjiLj_2.Lll111J_2 delegate) {
    delegate.j11ijIJi(response.errorCode, response.errorMessage, response.errorData);
  }

  @Override
  public boolean isNoResult() {
    return noResult;
  }

  @Override
  public boolean hasArgument(final String key) {
    return callMap.containsKey(key);
  }

  @Override
  public <T> T getArgument(final String key) {
    // Unchecked cast: a mismatched T fails only where the caller uses the value, and a missing key
    // yields null.
    return (T) callMap.get(key);
  }
}
