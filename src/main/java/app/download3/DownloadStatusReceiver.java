/*
 * Listens for one fixed broadcast action that carries a Bundle of per-key integer statuses. For
 * each non-empty key it writes an entry through EntryWriter. register must be called with a
 * Context to start listening, and each call adds a new receiver instance.
 */
package app.download3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import app.codec.StringCodec;

import java.util.Set;

public class DownloadStatusReceiver extends BroadcastReceiver {

    public static void register(Context context) {
        IntentFilter intentFilter = new IntentFilter(StringCodec.Codec.transform(new byte[]{}, new byte[]{}));
        if (Build.VERSION.SDK_INT >= 33) {
            // From API 33, receivers registered at runtime must state whether they are exported.
            // RECEIVER_NOT_EXPORTED keeps other apps from delivering this action.
            context.registerReceiver(new DownloadStatusReceiver(), intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(new DownloadStatusReceiver(), intentFilter);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (StringCodec.Codec.transform(new byte[]{}, new byte[]{}).equals(intent.getAction())) {
            // Returns quietly when the bundle is missing or empty.
            Bundle bundle = intent.getBundleExtra(StringCodec.Codec.transform(new byte[]{}, new byte[]{}));
            if (bundle == null) {
                return;
            }
            Set<String> set = bundle.keySet();
            if (set.isEmpty()) {
                return;
            }
            for (String key : set) {
                if (!TextUtils.isEmpty(key)) {
                    // getInt yields 0 when the value for a key is absent or is not an int, so such
                    // keys are still written, with status 0.
                    int status = bundle.getInt(key);
                    EntryWriter.writeEntry(context, key, status, false);
                }
            }
        }
    }
}
