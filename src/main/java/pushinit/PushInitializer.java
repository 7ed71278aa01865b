/*
 * Sends the push module's requests over one shared OkHttpClient. submit queues a request on the
 * shared executor. execute then posts the body as application/octet-stream, parses the reply as
 * JSON, and hands the result with the request's extras to the listener. Any failure, including a
 * non-2xx status, bad JSON or an exception in the listener, goes to the request's retry policy as
 * an ApiException.
 */
package pushinit;

import org.json.JSONObject;

import app.network2.BaseRequest;
import app.push.ExecutorHolder;
import net.sydalor.ApiException;
import net.sydalor.ApiResult;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends the push module's requests in the background: the request's body is posted to its address
 * and the answer's JSON goes to its listener, a failure to its error callback.
 */
public final class PushInitializer {
    public static OkHttpClient client;

    /**
     * Lazily creates the single client. Because the method is synchronized, racing callers cannot
     * build two clients.
     */
    public static synchronized void init() {
        if (client == null) {
            client = new OkHttpClient();
        }
    }

    public static void submit(final BaseRequest<ApiResult> request) {
        ExecutorHolder.getExecutor().submit(new Runnable() {
            @Override
            public void run() {
                execute(request);
            }
        });
    }

    /**
     * Runs on the calling thread and blocks until the response arrives. submit is the non-blocking
     * way in.
     */
    public static void execute(BaseRequest<ApiResult> request) {
        init();
        Request.Builder builder = new Request.Builder().url(request.getUrl())
                .post(RequestBody.create(MediaType.parse("application/octet-stream"), request.getBody()));
        if (request.buildHeaders() != null) {
            builder.headers(request.buildHeaders());
        }
        // try-with-resources closes the response body on every path.
        try (Response response = client.newCall(builder.build()).execute()) {
            if (!response.isSuccessful()) {
                // A non-2xx answer, such as 503, becomes ApiException("HTTP 503") and takes the
                // same error path as a network failure.
                throw new ApiException("HTTP " + response.code());
            }
            ApiResult result = new ApiResult();
            result.json = new JSONObject(response.body().string());
            if (request.getListener() != null) {
                request.getListener().onResult(result, request.getExtras());
            }
        } catch (Exception e) {
            if (request.getRetryPolicy() != null) {
                // An ApiException passes through unchanged, and any other exception is wrapped.
                // Without a retry policy, the error is dropped.
                request.getRetryPolicy().onError(e instanceof ApiException ? (ApiException) e : new ApiException(e));
            }
        }
    }
}
