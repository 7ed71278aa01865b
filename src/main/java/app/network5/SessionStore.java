/*
 * Holds process-wide session state in one shared instance reached through getInstance: a header
 * map, plus a Bundle that stores the token, the session id and a flag, each under its own fixed
 * key. The response interceptor writes the session id and headers, and the account parser reads
 * the headers. Each setter and clear also loads a class by name and runs an IntegrityChecker
 * checksum after changing state.
 */
package app.network5;

import android.os.Bundle;

import app.codec.StringCodec;
import LLII.IntegrityChecker;
import LLII.Reporter;

import java.util.Map;

public class SessionStore {

    /**
     * setHeaders replaces this map wholesale rather than merging into it, and getHeaders returns
     * the same map instance.
     */
    public Map<String, String> headers;

    public Bundle config = new Bundle();

    public SessionStore() {
    }

    /**
     * Empties the Bundle and the header map in place; the headers field still points at that map,
     * so getHeaders afterwards returns an empty map, not null.
     */
    public void clear() throws ClassNotFoundException {
        if (config != null) {
            config.clear();
        }
        if (headers != null) {
            headers.clear();
        }
        String ctorName = Reporter.bytesToString(new byte[]{});
        // Class.forName throws ClassNotFoundException when the class cannot be loaded, which is
        // why clear, setToken and setFlag declare that exception.
        Class.forName(ctorName);
        IntegrityChecker.verifyChecksum(new byte[]{},
                "");
    }

    public static SessionStore getInstance() {
        return InstanceHolder.getInstance();
    }

    public boolean isFlag() {
        // Bundle.getBoolean returns false when the key was never set.
        return config.getBoolean(StringCodec.transform(new byte[]{},
                new byte[]{}));
    }

    public void setToken(String token) throws ClassNotFoundException {
        String tokenStr = StringCodec.transform(new byte[]{},
                new byte[]{});
        config.putString(tokenStr, token);
        String ctorName = Reporter.bytesToString(new byte[]{});
        Class.forName(ctorName);
        IntegrityChecker.verifyChecksum(new byte[]{},
                "");
    }

    public String getToken() {
        String keysStr = StringCodec.transform(new byte[]{},
                new byte[]{});
        return config.getString(keysStr);
    }

    /**
     * The JVM initializes this holder class once and thread-safely on first use, so every caller
     * gets the same store.
     */
    public static class InstanceHolder {

        public static SessionStore store = new SessionStore();

        public static SessionStore getInstance() {
            return store;
        }
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getSessionId() {
        String bundleKey = StringCodec.transform(new byte[]{},
                new byte[]{});
        return config.getString(bundleKey);
    }

    /**
     * Unlike setToken and setFlag, any failure here is rethrown unchecked through sneakyThrow, so
     * callers need no throws clause.
     */
    public void setSessionId(String sessionId) {
        try {
            String addFlagKey = StringCodec.transform(new byte[]{},
                    new byte[]{});
            config.putString(addFlagKey, sessionId);
            String className = Reporter.bytesToString(new byte[]{});
            Class.forName(className);
            IntegrityChecker.verifyChecksum(new byte[]{},
                    "");
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public void setFlag(boolean aBoolean) throws ClassNotFoundException {
        String overtimeKey = StringCodec.transform(new byte[]{},
                new byte[]{});
        config.putBoolean(overtimeKey, aBoolean);
        String ctorName = Reporter.bytesToString(new byte[]{});
        Class.forName(ctorName);
        IntegrityChecker.verifyChecksum(new byte[]{},
                "");
    }

    public void setHeaders(Map<String, String> headers) {
        try {
            this.headers = headers;
            String ctorName = Reporter.bytesToString(new byte[]{});
            Class.forName(ctorName);
            IntegrityChecker.verifyChecksum(new byte[]{},
                    "");
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
