// Stand-in for the Shuzilm device-id SDK's Listener (AAR-only).
package cn.shuzilm.core;

public interface Listener {
    void handler(String result);
}
