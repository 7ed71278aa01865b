/*
 * Keeps one shared PrivacyAgreement in FACTORY and stores the answer as the boolean agreed in the
 * privacy_agreement preferences file.
 */
package app.privacy;

import android.content.Context;

/**
 * Whether the user agreed to the privacy policy, kept in the app's preferences.
 */
public final class PrivacyAgreement {
    public static final Factory FACTORY = new Factory();
    private static final String PREFS = "privacy_agreement";
    private static final String KEY_AGREED = "agreed";

    public static final class Factory {
        private final PrivacyAgreement instance = new PrivacyAgreement();

        public PrivacyAgreement get() {
            return instance;
        }
    }

    public boolean isPrivacyAgreementAgreed(Context context) {
        // Reads false until agree has been called, including when nothing has been stored yet.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_AGREED, false);
    }

    public void agree(Context context) {
        // apply updates the in-memory value at once, so a following isPrivacyAgreementAgreed sees
        // true before the file is written.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_AGREED, true).apply();
    }

    public void disagree(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_AGREED, false).apply();
    }
}
