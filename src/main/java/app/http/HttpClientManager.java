/*
 * Sends HTTP requests through OkHttp and reduces each outcome to a RequestResult that holds a
 * status, an HTTP or error code and a decoded body. A RequestTask carries the URL, body, numeric
 * method and extra headers. Its doRequest adds the shared headers, encodes the body for the method
 * with PayloadCodec, and executes the call. It maps failures to codes through setErrorCode and
 * decodes successful bodies with StreamCodec. When a task runs as a Callable, it also passes its
 * result to the callback registered under its URL. The lazily created singleton holds the context,
 * the callback map and a thread pool.
 */
package app.http;

import app.io.IoUtils;

import app.server.ServerException;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import app.identity.SdkFacade;
import app.network3.HeaderUtils;
import app.event2.LogHelper;
import app.codec.StringCodec;

import java.io.FilterInputStream;
import java.io.InputStream;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.SSLException;

import app.transport.TransportException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpClientManager {

    public static final String contentTypeTag = StringCodec.transform(new byte[]{}, new byte[]{});
    public static final MediaType jsonMediaType = MediaType.parse(StringCodec.transform(new byte[]{}, new byte[]{}));
    public static HttpClientManager instance;
    public final ExecutorService executor = Executors.newFixedThreadPool(8);
    /**
     * Callbacks are keyed by the exact request URL. A URL therefore has at most one callback, and
     * a later registration replaces the earlier one.
     */
    public final HashMap<String, Callback2> callbacks = new HashMap<>();
    public Context context;

    public interface Callback2 {
        void onResult(RequestResult data);
    }

    /**
     * Status values set in this file: -1 not yet set; 0 a 2xx reply with a non-empty body; -2 no
     * response; -3 an exception while running or reading; -5 a non-2xx reply; -6 a 2xx reply whose
     * body is empty or could not be decoded.
     */
    public static class RequestResult {
        public int status = -1;

        /**
         * Holds the server's code. It is -2 when the reported code is -1, or -10 to -17 from
         * setErrorCode when the call throws a known exception type.
         */
        public int httpCode = -1;
        public byte[] responseBody;
        public String errorMessage;
    }

    /**
     * Creates the singleton lazily under a class lock. The context is taken from SdkFacade at that
     * moment and kept for every later request.
     */
    public static HttpClientManager getInstance() {
        if (HttpClientManager.instance == null) {
            synchronized (HttpClientManager.class) {
                if (HttpClientManager.instance == null) {
                    HttpClientManager.instance = new HttpClientManager();
                    HttpClientManager.instance.context = SdkFacade.getContext();
                }
            }
        }
        return HttpClientManager.instance;
    }

    public class RequestTask implements Callable<RequestResult> {

        public String url;
        public byte[] body;
        public ArrayMap<String, String> headers;
        public int method;

        /**
         * Headers are copied into a new map, so the caller's later changes do not reach the
         * request. A null map stays null, which doRequest treats as no extra headers.
         */
        public RequestTask(String url, byte[] body, int method, ArrayMap<String,String> headers) {
            this.url = url;
            this.body = body;
            this.method = method;

            if (headers != null) {
                this.headers = new ArrayMap<>(headers);
            }
        }

        @Override
        public RequestResult call() {
            RequestResult result;

            try {
                result = doRequest();
            } catch (Exception e) {
                result = new RequestResult();
                result.status = -3;
            }

            Callback2 callback = null;
            // A null or empty URL skips the callback lookup entirely.
            if (!TextUtils.isEmpty(url)) {
                callback = HttpClientManager.this.callbacks.get(url);
            }
            if (callback != null) {
                callback.onResult(result);
            }

            return result;
        }

        // Methods 4 and 5 are sent without a body.
        public final int getBodyMode() {
            // Mode 1 makes doRequest send a plain GET. Every other method value is sent as a POST
            // with an encoded body.
            switch (this.method) {
                case 4:
                case 5:
                    return 1;
            }
            return 0;
        }

        /**
         * A null body stays null. Method 1 deflates the body and prefixes a two-byte length.
         * Method 2 wraps it through encryptWithHeader with the fixed arguments 5 and 94. Any other
         * method sends the bytes unchanged.
         */
        public final byte[] encodeBody(byte[] bodyBytes) {
            if (bodyBytes == null) {
                return null;
            }

            PayloadCodec packet = new PayloadCodec(bodyBytes);
            switch (this.method) {
                case 1:
                    bodyBytes = packet.compress().addShortLengthPrefix().getData();
                    break;
                case 2:
                    bodyBytes = packet.encryptWithHeader(5, 94).getData();
                    break;
                default:
                    bodyBytes = packet.getData();
            }
            return bodyBytes;
        }

        public final byte[] readBody(InputStream is) {
            if (is == null) {
                return null;
            }

            // Decoding mirrors encodeBody: method 2 replies are gunzipped, method 1 replies are
            // raw-inflated, and other replies are read as they are. Each helper returns null on
            // failure, which doRequest then reports as status -6.
            switch (this.method) {
                case 2:
                    byte[] bytes = StreamCodec.gunzip(is);

                    return bytes;
                case 1:
                    byte[] dBytes = StreamCodec.inflate(is);

                    return dBytes;
                default:
                    byte[] bytes1 = StreamCodec.readAllBytes(is);

                    return bytes1;
            }
        }

        public final RequestResult doRequest() {
            RequestResult res = new RequestResult();
            OkHttpClient client = HttpUtil.getClient();

            // The default request method is GET.
            Request.Builder builder = new Request.Builder();

            // The shared headers are added first and the caller's headers after them. OkHttp's
            // addHeader appends rather than replaces, so a name set in both places is sent twice.
            HeaderUtils.addHeaders(
                    HttpClientManager.this.context, builder);

            for (int i = 0; this.headers != null && i < this.headers.size(); i++) {
                builder.addHeader(this.headers.keyAt(i), this.headers.valueAt(i));
            }

            if (getBodyMode() == 1) {
                builder.url(url);
            } else {
                byte[] data = encodeBody(this.body);

                RequestBody requestBody = RequestBody.create(HttpClientManager.jsonMediaType, data);
                builder.url(url).post(requestBody);
            }
            Request request = builder.build();

            Response resp = null;
            try {
                // A thrown exception is kept as text and mapped to a negative httpCode. Because
                // resp stays null, the request then ends with status -2.
                resp = HttpUtil.execute2(client, request);
            } catch (Exception e) {
                res.errorMessage = e.toString();
                HttpClientManager.this.setErrorCode(res, e);
            }
            if (resp == null) {
                res.status = -2;

                return res;
            }
            onResponse(resp);

            // should check response code then start to read stream.
            int httpCode = resp.code();
            LogHelper.logDetail(
                    StringCodec.transform(new byte[]{}, new byte[]{}) + httpCode,
                    StringCodec.transform(new byte[]{}, new byte[]{}));

            // Update info according to http response code
            if (httpCode == -1) {
                res.httpCode = -2;
            } else {
                res.httpCode = httpCode;
            }
            // Only codes 200 to 299 count as success. Any other code returns with status -5 and
            // leaves the body unread.
            if (httpCode >= 200 && httpCode < 300) {
                res.status = 0;
            } else {
                res.status = -5;
            }

            if (res.status == 0) {
                FilterInputStream is = null;
                try {
                    ResponseBody responseBody = resp.body();

                    is = new CountingInputStream(responseBody.byteStream());

                    // If isFlagHeaderSet is true, then it's gzipped
                    if (HttpUtil.isFlagHeaderSet(resp)) {
                        is = new GZIPInputStream(is);
                    }

                    // When the flag header is set, the stream has already been gunzipped above,
                    // and readBody may decode it again for the method. For example, method 2 with
                    // the flag set passes through two gzip layers.
                    byte[] bytes = readBody(is);
                    res.responseBody = bytes;

                    if (bytes != null && bytes.length > 0) {
                        res.status = 0;
                    } else {
                        res.status = -6;
                    }
                    resp.close();
                } catch (Exception e) {
                    res.status = -3;
                } finally {
                    // Closes the outermost wrapper even when reading throws. Closing it also
                    // closes the counting stream and the body stream beneath it.
                    IoUtils.close(is);
                }
            }

            return res;
        }


        @SuppressWarnings("EmptyMethod")
        public final void onResponse(Response response) {
        }
    }

    /**
     * Runs a request synchronously on the caller's thread. Unlike call, it does not look up or
     * invoke any registered callback.
     */
    public RequestResult submitRequest0(String url, byte[] body, int method, ArrayMap<String, String> headers) {
        return new RequestTask(url, body, method, headers).doRequest();
    }

    /**
     * Maps known exception types to codes -10 through -17. Any other exception leaves httpCode at
     * its initial -1.
     */
    public final void setErrorCode(RequestResult info, Exception e) {
        if (e instanceof SocketTimeoutException) {
            info.httpCode = -10;
        } else if (e instanceof java.net.UnknownHostException) {
            info.httpCode = -11;
        } else if (e instanceof java.net.UnknownServiceException) {
            info.httpCode = -12;
        } else if (e instanceof java.net.ProtocolException) {
            info.httpCode = -13;
        } else if (e instanceof SocketException) {
            info.httpCode = -14;
        } else if (e instanceof SSLException) {
            info.httpCode = -15;
        } else if (e instanceof ServerException) {
            info.httpCode = -16;
        } else if (e instanceof TransportException) {
            info.httpCode = -17;
        }
    }
}
