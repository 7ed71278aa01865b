/*
 * Reports, for a Context, whether the privacy agreement has been accepted.
 */
package app.init;

import android.content.Context;

public interface PrivacyStatusChecker {
    boolean isPrivacyAgreementAgreed(Context context);
}
