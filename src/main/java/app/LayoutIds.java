package app;

import com.lxxjandroid.cameraaccts.R;

/**
 * Layout of the login landing screen.
 */
public final class LayoutIds {
    public static final int loginLayout = R.layout.account_login;

    private LayoutIds() {
    }
}
