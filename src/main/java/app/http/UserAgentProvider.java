package app.http;

/** The user agent of the push server's requests: the system's HTTP agent. */
public class UserAgentProvider {

    public static String getUserAgent() {
        return System.getProperty("http.agent", "");
    }
}
