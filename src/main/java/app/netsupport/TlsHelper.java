package app.netsupport;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

/**
 * Makes the request client's TLS socket factory the default one of the process's HTTPS connections.
 */
public final class TlsHelper {

    public static void install(SSLSocketFactory factory) {
        if (factory != null) {
            HttpsURLConnection.setDefaultSSLSocketFactory(factory);
        }
    }
}
