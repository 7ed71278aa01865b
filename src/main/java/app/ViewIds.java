/*
 * Gathers the resource ids of the login landing screen's views (agreement checkbox, container and
 * text, phone and WeChat buttons, close button, background video) under readable names.
 */
package app;

import com.lxxjandroid.cameraaccts.R;

/**
 * View ids of the login landing screen.
 */
public final class ViewIds {
    public static final int agreementCheck = R.id.agreement_check;
    public static final int agreementContainer = R.id.agreement_container;
    public static final int agreementText = R.id.agreement_text;
    public static final int phoneLoginButton = R.id.phone_login_button;
    public static final int weChatLoginButton = R.id.wechat_login_button;
    public static final int closeButton = R.id.close_button;
    public static final int backgroundVideo = R.id.background_video;

    private ViewIds() {
    }
}
