/*
 * Declares how to read, save, report and asynchronously query an AttributionChannel status. It
 * exposes SyncManagerImpl.instance through a static holder, so callers reach it with
 * holder.getManager().
 */
package app.sync;

import app.init.AttributionChannel;

import app.registrant.ClientProvider;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 安装来源的同步管理
 */
public interface SyncManager extends ClientProvider {
    public static final DefaultHolder holder = DefaultHolder.instance;

    @Override
    public AttributionChannel getClient(Context context);
    public int getStatusCode(Context context);
    public void saveStatus(Context context, AttributionChannel status);
    public void reportStatus(Context context, AttributionChannel status);
    /**
     * The callback receives the resolved channel. If resolution needs a retry, the callback runs
     * later on the main thread.
     */
    public void query(Context context, Function1<? super AttributionChannel, Unit> callback);

    public static final class DefaultHolder {
        public static final DefaultHolder instance = new DefaultHolder();

        public final SyncManager getManager() {
            return SyncManagerImpl.instance;
        }
    }

}
