package app.core2;

/**
 * AdConfig 提供的网络设置
 */
public final class NetworkConfig {
}
