/*
 * Holds two fixed integer resource ids as compile-time constants.
 */
package app.core2;

/**
 * Resource ids.
 */
public final class ResIdsA {
    public static final int idPrimary = 2131034177;
    public static final int idSecondary = 2131034178;
}
