/*
 * Runs SDK initialization as a lazily created singleton that lets only one run be in progress at a
 * time. initialize registers a listener through BroadcastHelper; when a result arrives, the
 * current subscription items are turned into DownloadInfo objects and reported to the callback on
 * the UI thread. A null result is recorded as an analytics event and reported as a failure with
 * error type -1. The isInitializing flag shuts out overlapping calls until the callback has run.
 */
package sdk;

import android.content.Context;

import app.download3.DownloadInfo;
import app.network3.Result;
import app.settings2.BroadcastHelper;
import app.settings2.ItemInfo;
import app.stats.image.Analytics;
import app.stats.image.EventBundles;

import bolts.Task;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public class SdkInitializer implements Initializer {
    public static SdkInitializer instance;
    /**
     * The flag is set under the instance lock in initialize but cleared from a UI-thread task, so
     * volatile makes the cleared value visible to the next caller.
     */
    public volatile boolean isInitializing;

    public static SdkInitializer getInstance() {
        // The outer lock already serializes every caller, so the first caller creates the instance
        // and every later caller gets that same one.
        synchronized (SdkInitializer.class) {
            if (instance == null) {
                synchronized (SdkInitializer.class) {
                    if (instance == null) {
                        instance = new SdkInitializer();
                    }
                }
            }
            return instance;
        }
    }

    @Override
    public synchronized void initialize(Context context, String appId, final InitCallback callback) {
        // A call made while another is in progress returns at once, and its callback is never
        // invoked.
        if (isInitializing) {
            return;
        }
        isInitializing = true;
        BroadcastHelper.listenForResult(context, new BroadcastHelper.ResultCallback() {

            @Override
            public void onResult(Result result) {
                if (result != null) {
                    // Subscriptions are read when the result arrives, not when initialize is
                    // called.
                    List<ItemInfo> listBean = BroadcastHelper.getSubscriptions(context);
                    List downloads = new ArrayList();
                    Iterator<ItemInfo> iterator = listBean.iterator();
                    while (iterator.hasNext()) {
                        downloads.add(new DownloadInfo(iterator.next()));
                    }
                    Task.call(new Callable<Void>() {
                        @Override
                        public Void call()throws Exception {
                            // Success means errorType 0. The error type is passed on in either
                            // case, with the download list as the param.
                            callback.onResult(result.errorType == 0, result.errorType, downloads);
                            // The flag is cleared only after the callback returns, so an
                            // initialize call made from inside the callback is ignored.
                            isInitializing = false;
                            return null;
                        }
                    }, Task.UI_THREAD_EXECUTOR);
                    return;
                }
                // The failure is recorded with the app id before the callback is scheduled.
                Analytics.trackEvent(67297653, EventBundles.buildEndBundle(appId, -1, 0L, 0, false, 0), true);
                Task.call(new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        // A failure carries no list, so the param is null.
                        callback.onResult(false, -1, null);
                        isInitializing = false;
                        return null;
                    }
                }, Task.UI_THREAD_EXECUTOR);
            }
        });
    }
}
