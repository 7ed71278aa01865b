/*
 * Lets callers apply their own settings to an OkHttp client builder.
 */
package app.network3;

import okhttp3.OkHttpClient;

public interface ClientConfigurer {
    void configure(OkHttpClient.Builder builder);
}
