/*
 * Integer string resource IDs: four numeric values assigned in the static block, plus references
 * to the account strings for login errors and for the agreement and privacy-policy prompts and
 * dialog.
 */
package app.login;

import com.lxxjandroid.cameraaccts.R;

/**
 * 资源 ID 常量
 */
public final class StringIds {
    public static final int stringIdA;
    public static final int stringIdB;
    public static final int stringIdC;
    public static final int stringIdD;
    /**
     * These references follow the generated R class, so they track resource changes, whereas the
     * lettered fields above are fixed numbers.
     */
    public static final int weChatNotInstalled = R.string.account_we_chat_not_installed;
    public static final int loginFailed = R.string.account_login_failed;
    public static final int agreementPrompt = R.string.account_agreement_prompt;
    public static final int userAgreement = R.string.account_user_agreement;
    public static final int privacyPolicy = R.string.account_privacy_policy;
    public static final int agreementDialogTitle = R.string.account_agreement_dialog_title;
    public static final int agreementDialogMessage = R.string.account_agreement_dialog_message;
    public static final int agreementDialogFooter = R.string.account_agreement_dialog_footer;
    public static final int agreementDialogButton = R.string.account_agreement_dialog_button;

    static {
        stringIdA = 2131820553;
        stringIdB = 2131821367;
        stringIdC = 2131820817;
        stringIdD = 2131820818;
    }
}
