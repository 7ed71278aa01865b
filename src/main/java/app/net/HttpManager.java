/*
 * Performs synchronous HTTP requests through a shared OkHttp client and reports each outcome as a
 * Result holding a status and an HTTP code. send builds a RequestTask, whose performRequest adds
 * the caller's headers and issues either a bodiless GET or a POST. The POST body is transformed
 * according to the method number, and a 2xx response body is read and decoded by that same number.
 * Network exceptions are turned into negative httpCode values by classifyError. When a task runs
 * through call(), its result is also passed to any Callback2 registered under the request URL.
 */
package app.net;

import app.io.IoUtils;

import app.server.ServerException;

import app.codec.StringCodec;
import app.identity.SdkFacade;
import app.http.PayloadCodec;
import app.http.StreamCodec;

import app.transport.TransportException;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import java.io.FilterInputStream;
import java.io.InputStream;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.SSLException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpManager {

    /**
     * Lazily created singleton, assigned under the class lock in getInstance.
     */
    public static HttpManager instance;
    public static final String textValue;
    /**
     * Content type for every POST body, parsed once when the class loads.
     */
    public static final MediaType mediaType;
    public Context context;
    public final ExecutorService executor;
    /**
     * Maps a request URL to the callback that call() notifies with that request's Result.
     */
    public final HashMap<String, Callback2> callbacks;

    static {
        textValue = StringCodec.transform(new byte[]{}, new byte[]{});
        mediaType = MediaType.parse(StringCodec.transform(new byte[]{}, new byte[]{}));
    }

    public HttpManager() {
        this.executor = Executors.newFixedThreadPool(8);
        this.callbacks = new HashMap<String, Callback2>();
    }

    /**
     * The outer null check avoids locking once the instance exists. The inner check stops two
     * threads that both saw null from each creating an instance. The context is taken from
     * SdkFacade once, at creation.
     */
    public static HttpManager getInstance() {
        if (instance == null) {
            synchronized (HttpManager.class) {
                if (instance == null) {
                    instance = new HttpManager();
                    instance.context = SdkFacade.getContext();
                }
            }
        }
        return instance;
    }

    /**
     * Sets result.httpCode to a negative code for known exception types, from -10 for a socket
     * timeout to -17 for a TransportException. Any other exception leaves the code as it was, for
     * example -1 on a fresh Result.
     */
    public final void classifyError(final Result result, Exception uri) {
        if (uri instanceof SocketTimeoutException) {
            result.httpCode = -10;
        }
        else if (uri instanceof UnknownHostException) {
            result.httpCode = -11;
        }
        else if (uri instanceof UnknownServiceException) {
            result.httpCode = -12;
        }
        else if (uri instanceof ProtocolException) {
            result.httpCode = -13;
        }
        else if (uri instanceof SocketException) {
            result.httpCode = -14;
        }
        else if (uri instanceof SSLException) {
            result.httpCode = -15;
        }
        else if (uri instanceof ServerException) {
            result.httpCode = -16;
        }
        else if (uri instanceof TransportException) {
            result.httpCode = -17;
        }
    }

    /**
     * Runs on the calling thread through performRequest. Unlike call(), it does not look up or
     * notify a registered callback.
     */
    public Result send(final String url, final byte[] array, final int n, final ArrayMap<String, String> arrayMap) {
        return RequestTask.runRequest(new RequestTask(url, array, n, arrayMap));
    }

    /**
     * Static bridges that give the inner RequestTask access to the callbacks map and to
     * classifyError.
     */
    public static HashMap access(final HttpManager httpManager) {
        return httpManager.callbacks;
    }

    public static void access(final HttpManager httpManager, final Result result, final Exception ex) {
        httpManager.classifyError(result, ex);
    }

    /**
     * status is 0 on success, -1 when never set, -2 when no response arrived, -3 when an exception
     * was thrown, -5 for a non-2xx code and -6 for an empty body. httpCode holds the HTTP status
     * or one of the negative codes from classifyError.
     */
    public static class Result
    {
        public String error;
        public byte[] data;
        public int status;
        public int httpCode;

        public Result() {
            this.status = -1;
            this.httpCode = -1;
        }
    }

    public class RequestTask implements Callable<Result>
    {
        public String url;
        public byte[] body;
        public int method;
        public ArrayMap<String, String> headers;

        /**
         * The headers are copied so later changes to the caller's map do not reach this task. With
         * a null map, headers stays null and no headers are added.
         */
        public RequestTask(final String url, final byte[] body, final int method, final ArrayMap<String, String> arrayMap) {
            this.url = url;
            this.body = body;
            this.method = method;
            if (arrayMap != null) {
                this.headers = new ArrayMap<String, String>(arrayMap);
            }
        }

        @Override
        public Result call() throws Exception {
            Result result;
            try {
                result = this.performRequest();
            }
            catch (Exception ex) {
                result = new Result();
                result.status = -3;
            }
            Callback2 obj = null;
            if (!TextUtils.isEmpty(this.url)) {
                obj = (Callback2)HttpManager.access(HttpManager.this).get(this.url);
            }
            if (obj != null) {
                obj.onResult(result);
            }
            return result;
        }

        // Methods 4 and 5 are sent as plain GET requests without a body.
        public final int getRequestType() {
            switch (this.method) {
                case 4:
                case 5: {
                    return 1;
                }
                default: {
                    return 0;
                }
            }
        }

        /**
         * A null body stays null. Method 1 compresses the bytes and adds a short length prefix,
         * method 2 applies encryptWithHeader(5, 94), and every other method sends the bytes
         * unchanged.
         */
        public final byte[] encodeBody(final byte[] array) {
            if (array == null) {
                return null;
            }
            final PayloadCodec networkConfig = new PayloadCodec(array);
            switch (this.method) {
                default: {
                    return networkConfig.getData();
                }
                case 1: {
                    return networkConfig.compress().addShortLengthPrefix().getData();
                }
                case 2: {
                    return networkConfig.encryptWithHeader(5, 94).getData();
                }
            }
        }

        /**
         * Decodes the response body by the same method number: method 1 inflates, method 2
         * gunzips, and all others read the raw bytes.
         */
        public final byte[] readBytes(final InputStream inputStream) {
            if (inputStream == null) {
                return null;
            }
            switch (this.method) {
                default: {
                    return StreamCodec.readAllBytes(inputStream);
                }
                case 1: {
                    return StreamCodec.inflate(inputStream);
                }
                case 2: {
                    return StreamCodec.gunzip(inputStream);
                }
            }
        }

        public final void onResponse(final Response response) {
        }

        public final Result performRequest() {
            final Result result = new Result();
            final OkHttpClient client = OkHttpHelper.getClient();
            Request request;
            final Request.Builder builder = new Request.Builder();
            if (this.headers != null) {
                for (int i = 0; i < this.headers.size(); ++i) {
                    builder.addHeader(this.headers.keyAt(i), this.headers.valueAt(i));
                }
            }
            // Methods 4 and 5 build a GET from the URL and headers only, so the body field is
            // ignored for them.
            if (this.getRequestType() == 1) {
                request = builder.url(this.url).build();
            }
            else {
                final byte[] encodeBody = this.encodeBody(this.body);
                final RequestBody requestBody = RequestBody.create(HttpManager.mediaType, encodeBody);
                request = builder.url(this.url).post(requestBody).build();
            }
            FilterInputStream stream = null;
            Response call = null;
            try {
                // If execute throws, call stays null, and the result keeps the exception text and
                // the httpCode chosen by classifyError.
                call = OkHttpHelper.executeCall(client, request);
            }
            catch (Exception ex) {
                result.error = ex.toString();
                HttpManager.access(HttpManager.this, result, ex);
            }
            // No response gives status -2. The httpCode is then -1, or whatever classifyError set.
            if (call == null) {
                result.status = -2;
                return result;
            }
            this.onResponse(call);
            final int n = call.code();
            // A code of -1 from the response is recorded as httpCode -2 rather than kept as -1.
            if (n == -1) {
                result.httpCode = -2;
            }
            else {
                result.httpCode = n;
            }
            // Only a 2xx code goes on to reading the body. For example, a 404 gives status -5 and
            // httpCode 404, with data left null.
            result.status = ((n >= 200 && n < 300) ? 0 : -5);
            if (result.status == 0) {
                try {
                    final ResponseBody responseBody = call.body();
                    final CountingInputStream byteStream = new CountingInputStream(responseBody.byteStream());
                    // When the response header marks the body as gzip, the counting stream is
                    // wrapped in GZIPInputStream before the method-specific decoding in readBytes.
                    if (OkHttpHelper.isGzipped(call)) {
                        stream = new GZIPInputStream(byteStream);
                    }
                    else {
                        stream = byteStream;
                    }
                    result.data = this.readBytes(stream);
                    // A body that decodes to null or to zero bytes is treated as a failure, status
                    // -6, even with a 2xx code.
                    if (result.data != null && result.data.length > 0) {
                        result.status = 0;
                    }
                    else {
                        result.status = -6;
                    }
                    call.close();
                }
                catch (Exception ex2) {
                    result.status = -3;
                }
                finally {
                    // Runs on every path through this block, including after an exception, so the
                    // body stream is always closed.
                    IoUtils.closeQuietly(stream);
                }
            }
            return result;
        }

        public static Result runRequest(final RequestTask requestTask) {
            return requestTask.performRequest();
        }
    }

    public interface Callback2 {
        void onResult(HttpManager.Result result);
    }
}
