package listeners;

/**
 * 接入方实现的权益监听 (SDK 以 app.equity.EquityListener 持有它)
 */
public interface EquityListener extends app.equity.EquityListener {
}
