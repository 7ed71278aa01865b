/*
 * Returns the single instance held by PrivacyAgreement.FACTORY; the private constructor stops
 * anyone from creating this class.
 */
package app.privacy;

/**
 * The app's privacy agreement.
 */
public final class PrivacyAgreementProvider {
    private PrivacyAgreementProvider() {
    }

    public static PrivacyAgreement getPrivacyAgreement() {
        return PrivacyAgreement.FACTORY.get();
    }
}
