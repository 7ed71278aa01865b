/*
 * Copies R.string resource ids into plain static fields, one per resource of the same name. Other
 * code can then refer to the strings through this class. Each value is whatever id the build's
 * resource table assigns.
 */
package app.core2;

import com.lxxjandroid.cameraaccts.R;

/** R.string常量 */
public final class StringIds {
    public static final int copySuccessText = R.string.copySuccessText;
    public static final int error_message = R.string.error_message;
    public static final int load_failed = R.string.load_failed;
    public static final int loadingText = R.string.loadingText;
    /**
     * networkUnavailable and network_unavailable are two separate string resources, so their ids
     * differ and their texts may differ too.
     */
    public static final int networkUnavailable = R.string.networkUnavailable;
    public static final int network_unavailable = R.string.network_unavailable;
    public static final int noMoreDataText = R.string.noMoreDataText;
    public static final int notifyMessage = R.string.notifyMessage;
    public static final int purchaseCompleted = R.string.purchaseCompleted;
    public static final int purchaseSuccess = R.string.purchaseSuccess;
    public static final int refundFailedText = R.string.refundFailedText;
    public static final int requestError = R.string.requestError;
    public static final int requestFailed = R.string.requestFailed;
    public static final int result_failure = R.string.result_failure;
    public static final int result_success = R.string.result_success;
    public static final int screen_alert_login_needed = R.string.screen_alert_login_needed;
}
