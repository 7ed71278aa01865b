package app.login;

import com.lxxjandroid.cameraaccts.R;

/**
 * View ids of the bottom dialog.
 */
public final class ViewIds {
    public static final int confirm = R.id.confirm;
    public static final int cancel = R.id.cancel;

    private ViewIds() {
    }
}
