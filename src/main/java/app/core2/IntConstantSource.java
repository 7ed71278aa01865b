package app.core2;

/**
 * 提供 int 常量值的接口
 */
public interface IntConstantSource {

    /**
     * 获取权益条数值
     *
     * @return 权益条数值
     */
    int getPageSize();

    /**
     * 获取订单状态值
     *
     * @return 订单状态值
     */
    int getOrderStatus();

    /**
     * 获取权益列表数量
     *
     * @return 权益列表数量
     */
    int getTabCount();

}
