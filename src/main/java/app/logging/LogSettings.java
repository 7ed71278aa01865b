package app.logging;

/**
 * Settings for printing log lines.
 */
public interface LogSettings {
}
