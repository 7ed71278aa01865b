package app.core;

/**
 * The class {@link app.compat.LegacyRateLimiter} keeps its old name for.
 */
public class RateLimiterCore {
}
