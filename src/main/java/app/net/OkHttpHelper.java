/*
 * Lazily builds one OkHttp client and its dispatcher and caches them in static fields. It also
 * provides helpers that execute a call synchronously and check a response header. The dispatcher's
 * pool keeps no core threads and runs at most three, and idle threads end after ten seconds. Its
 * SynchronousQueue hands each task directly to a thread.
 */
package app.net;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.codec.StringCodec;
import app.config.ThreadFactoryProvider;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpHelper {

    public static Dispatcher dispatcher;
    public static OkHttpClient client;

    public static Dispatcher getDispatcher() {
        if (dispatcher == null) {
            final ThreadPoolExecutor executorService = new ThreadPoolExecutor(0, 3, 10L, TimeUnit.SECONDS, new SynchronousQueue<Runnable>(), ThreadFactoryProvider.create(StringCodec.transform(new byte[]{}, new byte[]{}), false));
            OkHttpHelper.dispatcher = new Dispatcher(executorService);
        }
        // The limits of three requests overall and three per host are set again on every call.
        // They match the pool's maximum of three threads.
        OkHttpHelper.dispatcher.setMaxRequests(3);
        OkHttpHelper.dispatcher.setMaxRequestsPerHost(3);
        return OkHttpHelper.dispatcher;
    }

    public static int getTimeoutSeconds() {
        return 15;
    }

    public static OkHttpClient getClient() {
        if (OkHttpHelper.client == null) {
            // Built once: 15-second connect timeout, 20-second write and read timeouts, redirects
            // followed and retries after connection failures.
            OkHttpHelper.client = new OkHttpClient.Builder().dispatcher(getDispatcher()).connectTimeout(getTimeoutSeconds(), TimeUnit.SECONDS).writeTimeout(20L, TimeUnit.SECONDS).readTimeout(20L, TimeUnit.SECONDS).followRedirects(true).retryOnConnectionFailure(true).build();
        }
        return OkHttpHelper.client;
    }

    public static boolean isGzipped(final Response response) {
        final String s = response.header(StringCodec.transform(new byte[]{}, new byte[]{}));
        // True only when the header is present and matches the expected value, ignoring case.
        return s != null && StringCodec.transform(new byte[]{}, new byte[]{}).equalsIgnoreCase(s);
    }

    public static Response executeCall(final OkHttpClient okHttpClient, final Request request) throws Exception {
        // execute blocks the calling thread. OkHttp's dispatcher request limits govern
        // asynchronous calls, not this synchronous path.
        return okHttpClient.newCall(request).execute();
    }
}
