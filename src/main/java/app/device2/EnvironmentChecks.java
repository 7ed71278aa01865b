/*
 * Reports whether the Android CA store holds any certificate the user installed.
 */
package app.device2;

import java.security.KeyStore;
import java.util.Enumeration;

/**
 * Checks of the device's environment: a user-installed CA certificate lets traffic be read.
 */
public final class EnvironmentChecks {

    public static boolean hasSuspiciousCertificate() {
        try {
            // In the AndroidCAStore key store, system certificates have aliases starting "system:"
            // and user-added ones have aliases starting "user:".
            KeyStore store = KeyStore.getInstance("AndroidCAStore");
            // This store needs no stream or password, so both are null.
            store.load(null, null);
            Enumeration<String> aliases = store.aliases();
            while (aliases.hasMoreElements()) {
                if (aliases.nextElement().startsWith("user:")) {
                    return true;
                }
            }
        } catch (Exception e) {
            // An error opening or reading the store counts as no user certificate.
            return false;
        }
        return false;
    }
}
