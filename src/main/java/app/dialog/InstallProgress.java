package app.dialog;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ProgressBar;

/**
 * Shows the download of an update on the update dialog's bar: message 666 carries the percent in
 * "num", message 250 says the download ended.
 */
public final class InstallProgress {
    public static ProgressBar bar;

    public static final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (bar == null) {
                return;
            }
            if (msg.what == 666) {
                bar.setIndeterminate(false);
                bar.setProgress(msg.getData().getInt("num"));
            } else if (msg.what == 250) {
                bar.setIndeterminate(false);
                bar.setProgress(100);
            }
        }
    };
}
