package listeners;

import app.provider.ProviderFields;

/**
 * 接入方实现的购买回调 (SDK 以 ProviderFields 持有它)
 */
public interface PurchaseCallbacks extends ProviderFields {
}
