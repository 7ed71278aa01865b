/*
 * A view-model base that tracks one host screen and runs coroutines in its own scope. The scope's
 * dispatcher posts each block to the main looper, and the supervisor job keeps one failing child
 * from cancelling the others. Calling release cancels the whole scope.
 */
package base;

import android.os.Handler;
import android.os.Looper;

import app.download.OrderListener;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

/**
 * ViewModel 基类: 记住所属界面, 在主线程上启动协程, 释放时取消它们
 */
public abstract class NetworkConfig implements OrderListener {
    public ViewHost host;

    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob((Job) null)
            .plus(ExecutorsKt.from(new Handler(Looper.getMainLooper())::post)));

    public final ViewHost getHost() {
        return host;
    }

    @Override
    public void addListener(ViewHost host) {
        this.host = host;
    }

    @Override
    public void removeListener(ViewHost host) {
        // The host is cleared only if it is the attached one, so a late removal from an old screen
        // doesn't drop a newer screen.
        if (this.host == host) {
            this.host = null;
        }
    }

    /** A shown page's title; nothing to do by default. */
    public void onTitle(String title) {
    }

    @Override
    public void release() {
        CoroutineScopeKt.cancel(scope, null);
    }

    @SuppressWarnings("unchecked")
    public final Job launch(Function2 block) {
        return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }
}
