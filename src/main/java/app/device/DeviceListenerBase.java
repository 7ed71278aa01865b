/*
 * Abstract base that the query-ID and event calls take as their SDK listener type.
 */
package app.device;

import cn.shuzilm.core.Listener;

public abstract class DeviceListenerBase implements Listener {
}
