package app.download;

import base.ViewHost;

/**
 * 订单变化监听器接口
 * <p>
 * 提供了监听器的基本功能，
 * 包括添加监听器、移除监听器和释放资源的方法
 * </p>
 */
public interface OrderListener {

    /**
     * 添加订单变化监听器
     *
     * @param orderObserver 要添加的监听器实例
     */
    public abstract void addListener(ViewHost orderObserver);

    /**
     * 移除订单变化监听器
     *
     * @param orderObserver 要移除的监听器实例
     */
    public abstract void removeListener(ViewHost orderObserver);

    /**
     * 释放所有资源
     */
    public abstract void release();
}
