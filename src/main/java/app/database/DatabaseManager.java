package app.database;

import IJJ.LIjiLj_2;
import IJJ.jll_2;
import IJJ.lJLlIllJj_2;

import android.app.Activity;
import android.content.Context;

import app.events.PermissionManager;

/**
 * Handler of the photo channel. The media library behind the channel's methods is not part of this
 * program, so each call answers not implemented; activity results are not consumed.
 */
public final class DatabaseManager implements LIjiLj_2.Handler {
    public final Context context;
    public final lJLlIllJj_2 messenger;
    public final PermissionManager permissionManager;
    public Activity activity;
    public final IiJIJjLJ.lJLlIllJj_2.ResultListener resultListener = (requestCode, resultCode, data) -> false;

    public DatabaseManager(Context context, lJLlIllJj_2 messenger, Activity activity, PermissionManager permissionManager) {
        this.context = context;
        this.messenger = messenger;
        this.activity = activity;
        this.permissionManager = permissionManager;
    }

    public final void bindActivity(Activity activity) {
        this.activity = activity;
    }

    public final IiJIJjLJ.lJLlIllJj_2.ResultListener getResultListener() {
        return resultListener;
    }

    @Override
    public void onMethodCall(jll_2 call, LIjiLj_2.Lll111J_2 result) {
        result.notImplemented();
    }
}
