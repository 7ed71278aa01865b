/*
 * Lazily builds one OkHttpClient on the first getClient call and hands back that same object
 * afterwards.
 */
package app.resids;

import okhttp3.OkHttpClient;

public class HttpClientProvider {

    public static final HttpClientProvider INSTANCE = new HttpClientProvider();
    public OkHttpClient client;

    public OkHttpClient getClient() {
        // Because client is public, a value assigned from outside is returned as is, and setting
        // it to null makes the next call build a fresh client.
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }
}
