/*
 * Static accessor returning the SyncManager held by SyncManager.holder, loading that holder first.
 */
package app.sync;

public final class SyncManagerProvider {
    static {
        // 触发 SyncManager 的初始化
        SyncManager.DefaultHolder defaultHolder = SyncManager.holder;
    }

    public static SyncManager getManager() {
        return SyncManager.holder.getManager();
    }

}
