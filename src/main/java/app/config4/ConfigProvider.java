/*
 * Source of configuration values looked up by key, with each typed getter taking a fallback
 * default.
 */
package app.config4;

public interface ConfigProvider {

    String getVersionName();

    int getPriority();

    String getSourceName();

    String getString(String key, String defaultValue);

    String getLabel();

    long getLong(String key, long defaultValue);

    int getInt(String key, int defaultValue);
}
