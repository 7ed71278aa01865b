package app.constants;

/**
 * The addresses and keys an application gives the analytics services.
 */
public abstract class BaseConfig {

    public abstract String getBaseUrl();

    public abstract String getCacheKey();

    public abstract String getDeviceTag();
}
