package app.equity;

/**
 * VipJsonParser 持有的辅助对象
 */
public final class NetworkConfig {
}
