/*
 * Holds one int constant, inlined into each class that reads it.
 */
package resids;

public final class StringIds {
    public static final int STRING_1 = 2131820785;
}
