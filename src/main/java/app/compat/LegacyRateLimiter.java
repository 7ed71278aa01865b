/*
 * Deprecated empty subclass of RateLimiterCore; it inherits all behaviour unchanged.
 */
package app.compat;

import app.core.RateLimiterCore;

@Deprecated
public class LegacyRateLimiter extends RateLimiterCore {
}
