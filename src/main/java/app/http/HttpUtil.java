/*
 * Builds one OkHttpClient and its Dispatcher on first use and caches them in static fields. Also
 * offers helpers to run a blocking call, test a response header and read the connect timeout from
 * settings. getClient builds the client through getDispatcher and getTimeoutSeconds, and later
 * calls return the cached instance. A changed timeout setting therefore only takes effect if it is
 * set before the first build.
 */
package app.http;

import app.codec.StringCodec;
import app.config.ThreadFactoryProvider;
import app.settings2.SettingsFacade;

import java.io.IOException;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpUtil {
    // okhttp单例
    public static OkHttpClient client = null;
    // 线程管理器
    public static Dispatcher dispatcher = null;

    // 用于统一配置 client 的单例
    public static OkHttpClient getClient() {
        // Built only once. The connect timeout comes from settings, while write and read timeouts
        // are fixed at 20 seconds.
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .dispatcher(getDispatcher())
                    .connectTimeout(getTimeoutSeconds(), TimeUnit.SECONDS) // 连接超时
                    .writeTimeout(20, TimeUnit.SECONDS) //写超时
                    .readTimeout(20, TimeUnit.SECONDS) //读超时
                    .followRedirects(true) //允许自动重定向
                    .retryOnConnectionFailure(true) // 连接失败时重试
                    .build();
        }
        return client;
    }

    public static Dispatcher getDispatcher() {
        if (dispatcher == null) {
            // Zero core threads plus a SynchronousQueue means no task waits in a queue. Each task
            // needs a free thread, up to 3, and idle threads end after 10 seconds.
            ThreadPoolExecutor executorService = new ThreadPoolExecutor(
                    0, // 核心线程数
                    3, // 最大线程数
                    10, // 线程保活时间
                    TimeUnit.SECONDS, // 线程保活的时间单位
                    new SynchronousQueue<Runnable>(), // 阻塞队列：当前的设置不设置任务队列
                    ThreadFactoryProvider.create(StringCodec.transform(new byte[]{}, new byte[]{}), false)); //线程工厂
            dispatcher = new Dispatcher(executorService);
        }
        // Reapplied on every call, even for an existing dispatcher. A cap of 3 keeps OkHttp from
        // handing the pool more calls than its 3 threads.
        dispatcher.setMaxRequests(3); // 最大请求数
        dispatcher.setMaxRequestsPerHost(3); // 单host最大请求数
        return dispatcher;
    }

    /**
     * 判断应答的标志头是否为预期值
     *
     * @param response 应答
     * @return true 为标志头已设置
     */
    public static boolean isFlagHeaderSet(Response response) {
        // The header name and expected value are both decoded. A missing header gives false, and
        // the comparison ignores case.
        String flagValue = response.header(StringCodec.transform(new byte[]{}, new byte[]{}));
        return (flagValue != null &&
                    StringCodec.transform(new byte[]{},
                            new byte[]{}).equalsIgnoreCase(flagValue));
    }


    /**
     * 执行同步请求的响应
     *
     * @param client  Http客户端
     * @param request 请求
     * @return 响应
     * @throws IOException
     */
    public static Response execute2(OkHttpClient client, Request request) throws IOException {
        // Blocks the calling thread until the response arrives, and the caller must close the
        // returned Response.
        return client.newCall(request).execute();
    }

    public static int getTimeoutSeconds() {
        // Reads the setting stored under decodedKey, defaulting to 15. Any value under 10 becomes
        // 15, so 8 gives 15 while 12 stays 12.
        int value = SettingsFacade.getInt(decodedKey, 15);
        if (value < 10) { // 太小
            value = 15;
        }
        return value;
    }

    public static final String decodedKey = StringCodec.transform(new byte[]{},
            new byte[]{});
}
