/*
 * Asks the shared ProfitController to push the current user when one particular broadcast action
 * arrives; any other action, and any intent that is null or has no action, is ignored.
 */
package com.ai.camera;

import codec.StringCodec;

import app.bridge.ProfitController;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class MainActivity$AppReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String actionValue = intent != null ? intent.getAction() : null;
        if (actionValue == null) {
            return;
        }
        // Matching on hashCode first and then on equals means a different action that happens to
        // share the hash never triggers the push.
        switch (actionValue.hashCode()) {
            case 978295963:
                if (actionValue.equals(StringCodec.transform(new byte[]{}, new byte[]{}))) {
                    ProfitController.Companion.getInstance().pushCurrentUser();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
