/*
 * Two string resource ids, held as int constants.
 */
package app.res;

/**
 * Resource id constants.
 */
public final class StringIds {
    public static final int stringResA = 0x7f06005f;
    public static final int stringResB = 0x7f060060;
}
