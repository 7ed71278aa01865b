/*
 * Turns a ManagedInterceptor into an OkHttp Request and runs it, either blocking through execute3
 * or asynchronously through AsyncCall via enqueue2. Each executor derives its own client from one
 * of two static base clients, which are created lazily on first use. It picks the base client by
 * comparing its last constructor argument with a fixed string, and it registers itself as the
 * interceptor's listener. Both paths check the cancelled flag between steps and treat status 400
 * and above as errors without parsing. Other responses go to the Loader, and the outcome is
 * returned as a Result or reported to a LoadCallback.
 */
package app.network3;

import android.content.Context;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.ConnectionPool;
import okhttp3.ConnectionSpec;
import okhttp3.Dispatcher;
import okhttp3.Dns;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.codec.ObfuscatedStrings;
import app.config.ThreadFactoryProvider;
import app.device4.DeviceFingerprint;
import app.events.EventHub;
import app.events.EventListenerFactory;
import app.identity.SdkFacade;
import app.netinfo.NetworkUtils;
import app.netsupport.DnsResolver;
import app.netsupport.TlsHelper;
import app.network.ManagedInterceptor;
import app.text.load.Loader;

/**
 * Executes HTTP requests synchronously or asynchronously.
 */
public class RequestExecutor<T> {

    public final Context context;
    public ManagedInterceptor request;
    public Loader<T> responseParser;
    public OkHttpClient httpClient;
    /**
     * Replaced on every enqueue2 call, so only the most recent asynchronous call is held.
     */
    public app.network3.RequestExecutor<T>.AsyncCall asyncCall;
    public boolean retryEnabled;
    /**
     * Read by checkCancelled between steps; once it is true, the next check throws
     * CancelledException.
     */
    public boolean cancelled;

    /**
     * Passed to each AsyncCall as its listener and flushed before a retry; AsyncCall tolerates
     * null.
     */
    public EventReporter callbackHandler;

    public Context getContext() {
        return context;
    }

    /**
     * Shared base clients, each built once by the constructor when its slot is null. Executors
     * copy them with newBuilder, so the dispatcher, connection pool and timeouts are shared.
     */
    public static OkHttpClient sslClient;
    public static OkHttpClient plainClient;

    /**
     * Adds the interceptor and a new EventListenerFactory to a copy of sslClient, which must
     * already be built. Once more than 20,000 ms have passed since SdkFacade.getInstallTime(), DNS
     * goes through SystemDns; a 15 s gap keeps the base resolver. The configurer runs last, so its
     * settings override these.
     */
    public static OkHttpClient buildSslClient(ManagedInterceptor request,
                                              ClientConfigurer configurer) {
        OkHttpClient.Builder builder = sslClient.newBuilder()
                .addInterceptor(request)
                .eventListenerFactory(new EventListenerFactory(true));
        if (System.currentTimeMillis() - SdkFacade.getInstallTime() > 20000) {
            builder = builder.dns(new SystemDns());
        }
        if (configurer != null) {
            configurer.configure(builder);
        }
        return builder.build();
    }

    /**
     * Same steps as buildSslClient, but it starts from plainClient.
     */
    public static OkHttpClient buildPlainClient(ManagedInterceptor request,
                                                ClientConfigurer configurer) {
        OkHttpClient.Builder builder = plainClient.newBuilder()
                .addInterceptor(request)
                .eventListenerFactory(new EventListenerFactory(true));
        if (System.currentTimeMillis() - SdkFacade.getInstallTime() > 20000) {
            builder = builder.dns(new SystemDns());
        }
        if (configurer != null) {
            configurer.configure(builder);
        }
        return builder.build();
    }

    /**
     * Instantiate a new request executor
     *
     * @param request        request configuration
     * @param responseParser response parser
     * @param context        context
     */
    public RequestExecutor(Context context, ManagedInterceptor request,
                           Loader<T> responseParser) {
        // Delegates with retry disabled and no configurer.
        this(context, request, responseParser, false, null);
    }

    /**
     * Instantiate a new request executor
     *
     * @param request        request configuration
     * @param responseParser response parser
     * @param context        context
     * @param retryEnabled   whether failed asynchronous requests may be retried
     */
    public RequestExecutor(Context context, ManagedInterceptor request,
                           Loader<T> responseParser, boolean retryEnabled,
                           ClientConfigurer configurer) {
        // Delegates with an empty selector string; the full constructor decides which shared
        // client that selects.
        this(context, request, responseParser, retryEnabled, configurer, "");
    }

    /**
     * Instantiate a new request executor
     *
     * @param request        request configuration
     * @param responseParser response parser
     * @param context        context
     * @param retryEnabled   whether failed asynchronous requests may be retried
     * @param sslEnabled     value selecting which shared client is used
     */
    public RequestExecutor(Context context, ManagedInterceptor request,
                           Loader<T> responseParser, boolean retryEnabled, ClientConfigurer configurer,
                           String sslEnabled) {
        this.context = context;
        this.retryEnabled = retryEnabled;
        this.responseParser = responseParser;
        this.request = request;
        // Wires the parser and the request to this executor before any client is chosen.
        responseParser.start(request);
        request.setListener(this);

        // Uses sslClient when the selector equals the fixed string and plainClient otherwise; both
        // base clients are configured identically below.
        if (ObfuscatedStrings.transform(new byte[]{}, new byte[]{}).equals(sslEnabled)) {
            if (sslClient == null) {
                // Pool with no core threads and at most 20, where idle threads exit after 10 s;
                // the SynchronousQueue hands each task straight to a thread instead of buffering
                // it.
                Dispatcher dispatcher = new Dispatcher(new ThreadPoolExecutor(0, 20, 10, TimeUnit.SECONDS, new SynchronousQueue<Runnable>(), ThreadFactoryProvider.create(ObfuscatedStrings.transform(new byte[]{}, new byte[]{}), false)));
                // The dispatcher admits at most 64 running calls, 16 of them per host.
                dispatcher.setMaxRequests(64);
                dispatcher.setMaxRequestsPerHost(16);
                // 60 s connect, read and write timeouts; the pool keeps at most one idle
                // connection for 1 s; OkHttp retries failed connections.
                OkHttpClient.Builder builder = new OkHttpClient.Builder()
                        .followRedirects(true)
                        .dispatcher(dispatcher)
                        .connectTimeout(60, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS)
                        .writeTimeout(60, TimeUnit.SECONDS)
                        .connectionPool(new ConnectionPool(1, 1, TimeUnit.SECONDS))
                        .hostnameVerifier(new HostnameVerifier() {
                            @Override
                            public boolean verify(String hostname, SSLSession session) {
                                // Defers to the platform default verifier, so the outcome matches
                                // HttpsURLConnection's own check.
                                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                            }
                        })
                        .retryOnConnectionFailure(true);
                // If building throws AssertionError, the builder is limited to the cleartext
                // connection spec and built again; other errors propagate out of the constructor.
                try {
                    sslClient = builder.build();
                } catch (AssertionError ignored) {
                    builder.connectionSpecs(Collections.unmodifiableList(Collections.singletonList(ConnectionSpec.CLEARTEXT)));
                    sslClient = builder.build();
                }
            }
            httpClient = buildSslClient(this.request, configurer);
            if (System.currentTimeMillis() - SdkFacade.getInstallTime() > 20000) {
                // Past the same 20,000 ms threshold, the derived client's SSL socket factory is
                // handed to TlsHelper.install.
                TlsHelper.install(httpClient.sslSocketFactory());
            }
        } else {
            // Mirrors the branch above, but fills the plainClient slot.
            if (plainClient == null) {
                Dispatcher dispatcher = new Dispatcher(new ThreadPoolExecutor(0, 20, 10, TimeUnit.SECONDS, new SynchronousQueue<Runnable>(), ThreadFactoryProvider.create(ObfuscatedStrings.transform(new byte[]{}, new byte[]{}), false)));
                dispatcher.setMaxRequests(64);
                dispatcher.setMaxRequestsPerHost(16);
                OkHttpClient.Builder builder = new OkHttpClient.Builder()
                        .followRedirects(true)
                        .dispatcher(dispatcher)
                        .connectTimeout(60, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS)
                        .writeTimeout(60, TimeUnit.SECONDS)
                        .connectionPool(new ConnectionPool(1, 1, TimeUnit.SECONDS))
                        .hostnameVerifier(new HostnameVerifier() {
                            @Override
                            public boolean verify(String hostname, SSLSession session) {
                                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                            }
                        })
                        .retryOnConnectionFailure(true);
                try {
                    plainClient = builder.build();
                } catch (AssertionError ignored) {
                    builder.connectionSpecs(Collections.unmodifiableList(Collections.singletonList(ConnectionSpec.CLEARTEXT)));
                    plainClient = builder.build();
                }
            }
            httpClient = buildPlainClient(this.request, configurer);
            if (System.currentTimeMillis() - SdkFacade.getInstallTime() > 20000) {
                TlsHelper.install(httpClient.sslSocketFactory());
            }
        }

    }

    /**
     * Send a synchronous request
     *
     * @return result of response
     */
    public Result<T> execute3() {
        // Declared outside the try so the exception path can still report the received status
        // code, or 0 if no response arrived.
        Response response = null;
        boolean _retryEnabled = retryEnabled;
        Result<T> result;
        try {
            // Cancellation is checked before preparing, after building and after the call returns,
            // so a cancel between steps stops the work at the next check.
            checkCancelled();
            request.prepare();
            Request req = buildRequest(request);
            checkCancelled();
            response = httpClient.newCall(req).execute();
            if (response != null) {
                int code = response.code();
                // Status 400 or above returns at once without parsing; for example, 503 yields
                // errorType -2 and statusCode 503.
                if (isErrorCode(code)) {
                    result = new Result<T>(Result.RESULT_ERROR, code);
                    return result;
                }
            }
            checkCancelled();
            // With a null callback this only parses. A CancelledException thrown inside it also
            // becomes RESULT_EXCEPTION below.
            result = handleResponse(null, response);
        } catch (Exception e) {
            // Any exception, including cancellation, becomes RESULT_EXCEPTION (-1) with the
            // response code if there was one.
            result = new Result<T>(Result.RESULT_EXCEPTION,
                    response != null ? response.code() : 0, e);
        }
        if ((result.errorType == Result.RESULT_EXCEPTION)
                && _retryEnabled) {
        }
        return result;
    }

    /**
     * Handle the response result
     *
     * @return parsed result
     */
    public Result<T> handleResponse(LoadCallback<T> callback, Response response)
            throws IOException {
        // Shared by the blocking path (with callback null) and AsyncCall.onResponse. It returns
        // the Result and also reports to the callback when one is given.
        checkCancelled();
        final ResponseBody responseBody = response.body();
        if (responseBody != null) {
            long contentLength = responseBody.contentLength();
        }

        Result<T> result = null;
        checkCancelled();

        int code = response.code();
        // On an error status the callback gets a SourceException whose message is a fixed prefix
        // followed by the code, such as the prefix plus 404.
        if (isErrorCode(code)) {
            result = new Result<T>(Result.RESULT_ERROR, code);
            if (callback != null) {
                callback.onError(new SourceException(
                        ObfuscatedStrings.transform(new byte[]{},
                                new byte[]{})
                                + code));
            }
        } else {
            checkCancelled();
            // The Loader builds the Result and may return null; in that case no status is set and
            // onSuccess receives null.
            result = responseParser.handleResponse(response);
            if (result != null) {
                // Replaces the default 200 with the actual code, for example 204.
                result.statusCode = code;
            }
            if (callback != null) {
                callback.onSuccess(result);
            }
        }


        return result;
    }

    /**
     * Send asynchronous request and asynchronously notify callback with result
     *
     * @param callback callback for result, noticed that the <code>onFailure</code> will be final invoked when request
     *                 failed after retry
     */
    public void enqueue2(LoadCallback<T> callback) {
        // The new call copies the current client, request, callbackHandler and retry flag, so
        // later changes to these fields do not reach it.
        asyncCall = new AsyncCall(context, request, callbackHandler, httpClient, callback, retryEnabled);
        asyncCall.start();
    }

    /**
     * OkHttp callback that builds and enqueues the request, sends failures to an optional retry
     * and passes responses to handleResponse.
     */
    public class AsyncCall implements Callback {

        public OkHttpClient client;
        public boolean retryEnabled;
        public Context context;
        public ManagedInterceptor request;
        public Call call;
        public LoadCallback<T> callback;
        public EventReporter listener;

        /**
         * Number of retries already made; it starts at 0 and is incremented before each restart.
         */
        public int retryCount;

        public AsyncCall(Context context, ManagedInterceptor request, EventReporter listener, OkHttpClient client, LoadCallback<T> callback, boolean retryEnabled) {
            this.callback = callback;
            this.client = client;
            this.retryEnabled = retryEnabled;
            this.context = context;
            this.request = request;
            this.listener = listener;
        }

        public void start() {
            // Runs again on every retry and rebuilds the request from scratch. Any exception while
            // preparing or building is wrapped in an IOException and sent to onFailure with a null
            // Call, so the callback is still reached.
            try {
                checkCancelled();
                RequestExecutor.this.request.prepare();
                Request req = buildRequest(request);
                RequestBody body = req.body();
                long contentLength = -1;
                if (body != null) contentLength = body.contentLength();
                checkCancelled();
                Call originalCall = client.newCall(req);
                // Keeps the in-flight OkHttp call reachable from this object.
                call = originalCall;
                originalCall.enqueue(this);
            } catch (Exception e) {
                onFailure(null, new IOException(e));
            }
        }

        @Override
        public void onFailure(Call call, IOException e) {
            // Retries only when retry is enabled, retryCount is under its limit, the device
            // reports a network connection and the failure is not a cancellation. Otherwise the
            // callback's onError receives the exception.
            if (retryEnabled && retryCount < 0 && NetworkUtils.isNetworkConnected(context) && !(e instanceof CancelledException)) {
                retryCount++;
                if (listener != null) {
                    listener.flush();
                }
                start();
            } else {
                if (callback != null) {
                    callback.onError(e);
                }
            }
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            onResponseReceived(response);
            try {
                handleResponse(callback, response);
            } catch (IOException e) {
                // A cancellation during parsing is routed to onFailure, which skips any retry;
                // other IOExceptions propagate back to OkHttp.
                if (e instanceof CancelledException) {
                    onFailure(call, e);
                } else {
                    throw e;
                }
            }
        }
    }

    /**
     * Being an IOException subclass, the cancellation flows through the same handling as network
     * errors.
     */
    public final void checkCancelled() throws CancelledException {
        if (cancelled) throw new CancelledException();
    }

    public final void onResponseReceived(Response response) {
    }

    /**
     * Combines the URL, a device-identifier header and the request's own body and headers into one
     * OkHttp Request.
     */
    public final Request buildRequest(ManagedInterceptor request) throws Exception {
        HttpUrl url = request.buildUrl();
        // The header value is the device fingerprint, with a fixed separator and the tag appended
        // when the tag is non-null.
        String deviceId = DeviceFingerprint.getFingerprint(getContext());
        final String tag = request.getTag();
        if (tag != null) {
            deviceId += (ObfuscatedStrings.transform(new byte[]{},
                    new byte[]{}) + tag);
        }
        // FORCE_NETWORK keeps any cache from answering. The identifier header is removed before it
        // is added, so the builder holds only this value.
        Request.Builder builder = new Request.Builder()
                .url(url)
                .cacheControl(CacheControl.FORCE_NETWORK)
                .removeHeader(ObfuscatedStrings.transform(new byte[]{},
                        new byte[]{}))
                .addHeader(ObfuscatedStrings.transform(new byte[]{},
                        new byte[]{}),
                        deviceId);
        // The request supplies the body, is detached, and then adds its own headers using the
        // context.
        request.applyBody(builder);
        request.detach();

        request.applyHeaders(context, builder);
        request.isAttached();
        return builder.build();
    }

    /**
     * Hands the consumer to EventHub for registration.
     */
    public static void registerInterceptor(MetricsConsumer interceptor) {
        EventHub.register(interceptor);
    }

    /**
     * DNS that first asks the platform resolver and then falls back to DnsResolver's list.
     */
    public static class SystemDns implements okhttp3.Dns {
        @Override
        public List<InetAddress> lookup(String hostname) throws UnknownHostException {
            try {
                // The system lookup result is passed to DnsResolver.merge together with the host
                // name.
                return DnsResolver.merge(hostname, hostname, Dns.SYSTEM.lookup(hostname));
            } catch (UnknownHostException ex) {
                // A non-empty fallback list is returned; if it is null or empty, the original
                // UnknownHostException is rethrown.
                List<InetAddress> fallback = DnsResolver.fallback(hostname);
                if (fallback != null && !fallback.isEmpty()) return fallback;
                throw ex;
            }
        }
    }

    /**
     * 400 and above count as errors: 404 and 500 do, while 302 and 399 do not.
     */
    public static boolean isErrorCode(int code) {
        return code >= 400;
    }

    public EventReporter getCallbackHandler() {
        return callbackHandler;
    }
}
