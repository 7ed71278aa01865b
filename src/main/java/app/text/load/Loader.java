package app.text.load;

import app.network.ManagedInterceptor;
import app.network3.Result;

import okhttp3.Response;

/**
 * 加载器接口。
 *
 * <p>泛型参数 T 表示加载结果类型。
 */
public interface Loader<T> {
    /**
     * 开始请求。
     * 
     * @param item 加载请求参数。
     */
    void start(ManagedInterceptor item);

    /**
     * 处理网络响应。
     * 
     * @param response OkHttp 返回的响应对象。
     * @return 加载结果。
     */
    Result<T> handleResponse(Response response);

}
