/*
 * Reports whether a source is on and the string value it supplies.
 */
package app.appinfo;

public interface ConfigSource {
    boolean isEnabled();

    String getConfigValue();
}
