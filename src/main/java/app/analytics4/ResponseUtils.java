package app.analytics4;

import android.content.Context;
import android.text.TextUtils;

import app.account.store.AccountRow;
import app.account.sync.AccountHelper;

/**
 * The signing values an account keeps: its session token, the server key it got with the session
 * (kept as the checksum) and its user id.
 */
public class ResponseUtils {
    public static String getSuccessContent(AccountRow row) {
        return row != null ? row.sessionKey : null;
    }

    public static String getSuccessPrimary(AccountRow row) {
        return row != null ? row.checksum : null;
    }

    public static String getSuccessSecondary(AccountRow row) {
        return row != null ? row.userId : null;
    }

    /** The server key of the saved account. */
    public static String getContextPrimary(Context context) {
        return getSuccessPrimary(AccountHelper.queryAccount(context));
    }

    /** An account answer is usable when it names a user and carries a session. */
    public static boolean isValidResult(AccountRow row) {
        return row != null && !TextUtils.isEmpty(row.userId) && !TextUtils.isEmpty(row.sessionKey);
    }
}
