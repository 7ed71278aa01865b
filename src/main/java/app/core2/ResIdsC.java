package app.core2;

/**
 * Dimension resource id.
 */
public final class ResIdsC {

    public static final int dimenPrimary = 2131165291;
}
