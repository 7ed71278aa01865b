package settings;

import java.util.List;

/**
 * Where the remote settings are fetched from, as the start-up hands it to the settings reader.
 */
public interface NetworkConfig {
    String getHost();

    String getBaseUrl();

    String getApiUrl();

    List<String> getHeaders();

    String getUserAgent();
}
