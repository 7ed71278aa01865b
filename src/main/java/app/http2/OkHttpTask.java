/*
 * Sends one HTTP request at a time through an OkHttp client and delivers the outcome to that
 * request's listener on the main thread. newRequest creates the RequestBuilder2 held in
 * pendingRequest, and the caller fills it in before calling execute. execute either fails at once
 * when offline, or builds the request, enqueues it and records the Call by URL path. The
 * interceptor, ResponseCallback and its runnables all read pendingRequest at the moment they run.
 * retryCount is shared between the interceptor's timeout retry and onResponse, which resets it.
 */
package app.http2;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import app.codec.StringCodec;
import app.core3.SdkCore;
import app.httpapi.BodyParser;
import app.httpapi.Config;
import app.httpapi.Interceptor2;
import app.callback.LoginCallback;
import app.httpapi.RequestBuilder;
import app.netinfo.NetworkUtils;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpTask extends AbstractCallback<RequestBody> {
    /**
     * Fallback charset for decoding response bodies whose content type names none.
     */
    public final Charset charset = Charset.forName(StringCodec.transform(new byte[]{}, new byte[]{}));
    public OkHttpClient client;
    public Context context;
    public static final String KEY = StringCodec.transform(new byte[]{}, new byte[]{});
    /**
     * The only request this task tracks; newRequest replaces it, so anything reading it
     * afterwards, including callbacks still pending for an earlier call, sees the new one.
     */
    public BaseRequest<RequestBody> pendingRequest;
    public Handler mainHandler;
    /**
     * Shared by all tasks: maps a URL path to the latest Call enqueued for it, and a later request
     * with the same path replaces the entry.
     */
    public static HashMap<String, WeakReference<Call>> callsByPath;
    public AtomicInteger retryCount = new AtomicInteger(0);

    /**
     * Creates the shared map lazily, checking again under the class lock so that two racing
     * threads make only one map.
     */
    public static void ensureCallsByPath() {
        if (callsByPath == null) {
            synchronized (OkHttpTask.class) {
                if (callsByPath == null) {
                    callsByPath = new HashMap<>();
                }
            }
        }
    }

    public OkHttpTask(Context context) {
        this.context = context.getApplicationContext();
        // Reads and writes may take 30 seconds and connecting 10; OkHttp's own connection-failure
        // retry stays on alongside the interceptor's timeout retry.
        client = new OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(10, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .dns(new SystemDns())
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        // Requests with no pending builder or no interceptor list go straight to
                        // the final proceed.
                        if (pendingRequest != null && pendingRequest.interceptors != null) {
                            try {
                                for (Interceptor2 interceptor : pendingRequest.interceptors) {
                                    // 允许每个拦截器都对请求进行改动
                                    Request req = (Request) interceptor.onRequest(request);
                                    // A null result keeps the previous request, so each
                                    // interceptor sees the output of those before it.
                                    if (req != null) {
                                        request = req;
                                    }
                                }
                                // chain.proceed(request)执行真实网络请求
                                Response response = chain.proceed(request);
                                for (Interceptor2 interceptor : pendingRequest.interceptors) {
                                    interceptor.onResponse(response);
                                }
                                // Clearing the list means each Interceptor2 sees one response
                                // only; more hooks must be added again for another request.
                                pendingRequest.interceptors.clear();
                                return response;
                            } catch (SocketTimeoutException e) {
                                // 判断是否是因为连接超时而重连，保证只重连一次
                                while (retryCount.getAndAdd(1) < 1) {
                                    // 重新请求
                                    try {
                                        // Trace: the first timeout finds retryCount at 0, so this
                                        // retry runs and the count becomes 1. If it also times
                                        // out, the next check reads 1 and ends the loop, leaving
                                        // the single proceed after it. Until onResponse resets the
                                        // count, later timeouts skip this retry.
                                        Response response = chain.proceed(request);
                                        for (Interceptor2 interceptor : pendingRequest.interceptors) {
                                            interceptor.onResponse(response);
                                        }
                                        pendingRequest.interceptors.clear();
                                        return response;
                                    } catch (SocketTimeoutException e1) {
                                        continue;
                                    } catch (Exception e2) {
                                        // Any other failure during the retry gets one more plain
                                        // attempt; its response bypasses the Interceptor2 hooks,
                                        // and its exception goes back to OkHttp.
                                        return chain.proceed(request);
                                    }
                                }
                                return chain.proceed(request);
                            } catch (Exception e) {
                                // Non-timeout failures, including ones thrown by an Interceptor2,
                                // proceed with the request as modified so far, without response
                                // hooks.
                                return chain.proceed(request);
                            }
                        }
                        return chain.proceed(request);
                    }
                })
                .hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        // Defers to the platform's default HTTPS hostname check.
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                    }
                })
                .build();
    }

    /**
     * Receives OkHttp's result on a worker thread, keeps the decoded body in responseText, and
     * moves listener calls to the main thread through mainHandler.
     */
    public static class ResponseCallback implements Callback {
        public final OkHttpTask task;
        public String responseText = null;

        public ResponseCallback(OkHttpTask asyncTask) {
            this.task = asyncTask;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            // On the main thread the listener is called directly; otherwise a FailureRunnable is
            // posted, so failure callbacks run on the main thread.
            if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                if (task.pendingRequest.listener != null) {
                    task.pendingRequest.listener.onFailure(-4113, e.getMessage());
                    task.pendingRequest.listener.onFinish();
                }
            } else {
                if (task.mainHandler == null) {
                    task.mainHandler = new Handler(Looper.getMainLooper());
                }
                task.mainHandler.post(new FailureRunnable(this, e));
            }
            // When a stats handler is registered, event 67244149 carries the request URL and the
            // error message.
            if (SdkCore.getStatsHandler() != null) {
                Bundle bundle = new Bundle();
                bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), task.pendingRequest.tag);
                bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), e.getMessage());
                SdkCore.getStatsHandler().onMessage(67244149, bundle);
            }
        }

        /**
         * Resets the retry counter, decodes the body, then delivers it; parsing with the reader
         * happens in the delivery step on the main thread.
         */
        @Override
        public void onResponse(Call call, Response response) {
            //回调的方法执行在子线程。
            task.retryCount.set(0);
            ResponseBody body = response.body();
            MediaType mediatype = body.contentType();
            // MediaType.charset returns the task's fallback when the content type has no charset
            // parameter, and the catch keeps the fallback if that lookup fails.
            Charset charset = OkHttpTask.charset(task);
            if (mediatype != null) {
                try {
                    charset = mediatype.charset(OkHttpTask.charset(task));
                } catch (Exception e) {
                }
            }
            try {
                // If the body cannot be read, the listener gets -4113 directly on this worker
                // thread, and the method returns before the stats event.
                responseText = new String(body.bytes(), charset.name());
            } catch (Exception e) {
                task.pendingRequest.listener.onFailure(-4113, e.getMessage());
                task.pendingRequest.listener.onFinish();
                return;
            }
            if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                if (task.pendingRequest.listener != null) {
                    try {
                        if (task.pendingRequest.reader == null) {
                            task.pendingRequest.listener.onSuccess(responseText);
                        } else {
                            task.pendingRequest.listener.onSuccess(task.pendingRequest.reader.parseResponse(false, responseText));
                        }
                    } catch (ApiException e) {
                        task.pendingRequest.listener.onFailure(e.getCode(), e.getMessage());
                    }
                    task.pendingRequest.listener.onFinish();
                }
            } else {
                if (task.mainHandler == null) {
                    task.mainHandler = new Handler(Looper.getMainLooper());
                }
                // The runnable reads responseText, already set on this callback, and parses it on
                // the main thread.
                task.mainHandler.post(new SuccessRunnable(this));
            }
            if (SdkCore.getStatsHandler() != null) {
                Bundle bundle = new Bundle();
                bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), task.pendingRequest.tag);
                // Success sends the same event id as failure, with a second value from StringCodec
                // in place of an error message.
                bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), StringCodec.transform(new byte[]{}, new byte[]{}));
                SdkCore.getStatsHandler().onMessage(67244149, bundle);
            }
        }

        public static class FailureRunnable implements Runnable {
            public final ResponseCallback callback;
            public final IOException error;

            public FailureRunnable(ResponseCallback callback, IOException e) {
                this.callback = callback;
                this.error = e;
            }

            @Override
            public void run() {
                if (callback.task.pendingRequest.listener != null) {
                    callback.task.pendingRequest.listener.onFailure(-4113, error.getMessage());
                    callback.task.pendingRequest.listener.onFinish();
                }
            }
        }

        /**
         * Delivers raw text when no reader is set, otherwise the reader's result; an ApiException
         * becomes onFailure with its code and message, and onFinish follows in both cases.
         */
        public static class SuccessRunnable implements Runnable {
            public final ResponseCallback callback;

            public SuccessRunnable(ResponseCallback callback) {
                this.callback = callback;
            }

            @Override
            public void run() {
                if (callback.task.pendingRequest.listener != null) {
                    try {
                        if (callback.task.pendingRequest.reader == null) {
                            callback.task.pendingRequest.listener.onSuccess(callback.responseText);
                        } else {
                            callback.task.pendingRequest.listener.onSuccess(callback.task.pendingRequest.reader.parseResponse(false, callback.responseText));
                        }
                    } catch (ApiException e) {
                        callback.task.pendingRequest.listener.onFailure(e.getCode(), e.getMessage());
                    }
                    callback.task.pendingRequest.listener.onFinish();
                }
            }
        }
    }


    /**
     * newRequest must have been called first, since every step reads pendingRequest.
     */
    @Override
    public void execute() {
        // 检测网络
        if (!NetworkUtils.isNetworkConnected(context)) {

            // Offline, nothing is enqueued: the stats event, the interceptors' onResponse(null)
            // and the listener's -4114 failure all run on the calling thread, and onStart is never
            // called.
            if (SdkCore.getStatsHandler() != null) {
                Bundle bundle = new Bundle();
                bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), pendingRequest.tag);
                bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), StringCodec.transform(new byte[]{}, new byte[]{}));
                SdkCore.getStatsHandler().onMessage(67244149, bundle);
            }

            // 通知拦截器，并清空拦截器列表
            for (Interceptor2 interceptor : pendingRequest.interceptors) {
                // Each hook is guarded separately, so one throwing interceptor does not keep the
                // rest from being told.
                try {
                    interceptor.onResponse(null);
                } catch (Exception e) {

                }
            }
            pendingRequest.interceptors.clear();

            LoginCallback listener = pendingRequest.listener;
            if (listener != null) {
                listener.onFailure(-4114, StringCodec.transform(new byte[]{}, new byte[]{}));
                listener.onFinish();
            }
            return;
        }

        Request.Builder builder = new Request.Builder().url(pendingRequest.tag);
        // The value from setRetries picks the method: 34 builds a GET, 17 a POST carrying the body
        // from setResult, and any other value leaves OkHttp's default GET.
        switch (pendingRequest.retries) {
            case 34:
                builder.get();
                break;
            case 17:
                builder.post(pendingRequest.result);
                break;
            default:
                break;
        }

        // 通知准备请求
        LoginCallback listener = pendingRequest.listener;
        // onStart runs on the calling thread before the call is enqueued, so it precedes the
        // result callbacks.
        if (listener != null) {
            listener.onStart();
        }

        Call call = client.newCall(builder.build());
        call.enqueue(new ResponseCallback(this));
        ensureCallsByPath();
        // Only the path keys the map, so URLs that differ only in host or query share one entry.
        Uri uri = Uri.parse(pendingRequest.tag);
        if (uri.getPath() != null) {
            callsByPath.put(uri.getPath(), new WeakReference<Call>(call));
        }
    }

    public static Charset charset(OkHttpTask task) {
        return task.charset;
    }

    @Override
    public RequestBuilder<RequestBody> newRequest() {
        // Starts a fresh builder bound to this task as its Config and makes it the pending
        // request, dropping any earlier one.
        pendingRequest = new RequestBuilder2(this);
        return pendingRequest;
    }

    /**
     * Its setters only store values in the BaseRequest fields that execute and the callbacks read;
     * build returns the owning task.
     */
    public static class RequestBuilder2 extends BaseRequest<RequestBody> {

        public RequestBuilder2(Config config) {
            super(config);
        }

        @Override
        public Config build() {
            return this.config;
        }

        @Override
        public RequestBuilder2 setTag(String url) {
            tag = url;
            return this;
        }

        @Override
        public RequestBuilder2 setRetries(int method) {
            // The retries field holds the method code that execute switches on.
            retries = method;
            return this;
        }

        @Override
        public RequestBuilder2 setResult(RequestBody result) {
            this.result = result;
            return this;
        }

        @Override
        public RequestBuilder setReader(BodyParser reader) {
            this.reader = reader;
            return this;
        }


        @Override
        public RequestBuilder2 setListener(LoginCallback listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public RequestBuilder addInterceptor(Interceptor2 interceptor) {
            // Null interceptors are skipped, and the list is created on the first add, so a
            // builder given none keeps interceptors null.
            if (interceptor == null) {
                return this;
            }
            if (interceptors == null) {
                interceptors = new ArrayList<>();
            }
            interceptors.add(interceptor);
            return this;
        }
    }
}
