/*
 * Runs delayed upload checks on its own handler thread, with none of EventUploader's event
 * buffering. scheduleUploadCheck wraps a new DefaultUploadTask and the schedule type into a bundle
 * and posts message 7 five seconds later. The handler then passes that bundle and this scheduler
 * to a fresh UploadDispatcher. Checks are skipped when the upload feature flag is off, replaced
 * when a newer one arrives, and dropped if the lifecycle manager has not started.
 */
package app.eventlog;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import app.constants.FeatureFlags;
import app.monitor.LifecycleManager;
import app.parcel.ParcelInfo;
import app.upload.DefaultUploadTask;
import app.upload.UploadDispatcher;
import app.upload.UploadTask;

public class UploadScheduler extends ProviderFields {
    public static UploadScheduler createUploadScheduler() {
        return new UploadScheduler();
    }

    public Handler handler;

    public UploadScheduler() {
        HandlerThread thread = new HandlerThread("up_ch");
        thread.start();
        Looper looper = thread.getLooper();
        initHandler(looper);
    }

    @Override
    public String getChannelName() {
        return "up_ch";
    }

    @Override
    public String getConfigKey() {
        return "";
    }

    @Override
    public int getChannelType() {
        return 2;
    }

    public final void initHandler(Looper looper) {
        handler = new Handler(looper) {
            @Override
            public void handleMessage(Message msg) {
                // The check covers every message code, so a check that arrives before start is
                // lost rather than deferred.
                if (!LifecycleManager.getInstance().isStarted()) {
                    return;
                }
                switch (msg.what) {
                    case 7:
                        UploadDispatcher dispatcher = new UploadDispatcher();
                        dispatcher.dispatch(msg.getData(), UploadScheduler.this);
                        break;
                }
            }
        };
    }

    public final UploadTask createCallback() {
        return new DefaultUploadTask();
    }

    public final void scheduleUploadCheck(int scheduleType) {
        if (!FeatureFlags.uploadFlag.isEnabled()) {
            return;
        }
        // Only the newest check stays pending; each call restarts the 5-second wait.
        handler.removeMessages(7);
        ParcelInfo wrappedCallback = ParcelInfo.wrap(createCallback());
        Bundle bundle = new Bundle();
        bundle.putParcelable("b_k_s_d", wrappedCallback);
        bundle.putInt("b_k_s_f_s", scheduleType);
        Message message = handler.obtainMessage();
        message.what = 7;
        message.setData(bundle);
        handler.sendMessageDelayed(message, 5000L); // 5 seconds
    }
}
