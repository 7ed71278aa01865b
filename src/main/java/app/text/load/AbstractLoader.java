package app.text.load;

import app.network.ManagedInterceptor;

/**
 * 加载器抽象基类。
 *
 * <p>实现 Loader 接口，职责：
 * <ul>
 *   <li>持有当前请求引用；</li>
 *   <li>在 start() 中取得请求 key 并调用回调；</li>
 *   <li>提供 request 访问器供子类使用。</li>
 * </ul>
 *
 * <p>子类实现 handleResponse()，可重写 onKeyResolved()。
 */
public abstract class AbstractLoader<TResult> implements Loader<TResult> {
    /** 当前加载请求 */
    public ManagedInterceptor request;
    
    /**
     * 启动加载请求。
     *
     * <p>执行流程：
     * <ol>
     *   <li>保存传入的 request 引用；</li>
     *   <li>提取缓存键；</li>
     *   <li>调用回调通知子类。</li>
     * </ol>
     *
     * @param request 加载请求。
     */
    @Override
    public final void start(ManagedInterceptor request) {
        this.request = request;
        this.onKeyResolved(request.cacheKey());
    }

    /**
     * 缓存键已确定回调。
     *
     * <p>子类可重写此方法进行预处理。
     *
     * @param cacheKey 该请求对应的缓存键。
     */
    public void onKeyResolved(String cacheKey) {
    }

    /**
     * 获取当前请求。
     *
     * @return 当前请求对象。
     */
    public final ManagedInterceptor getRequest() {
        return this.request;
    }
}
