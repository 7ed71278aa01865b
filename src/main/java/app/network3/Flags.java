/*
 * Mutable bit set kept in a long: add ORs the bits in place and returns this for chaining, and
 * contains requires every bit of the mask.
 */
package app.network3;

public class Flags {
    public static final Flags EMPTY = create();
    public long bits;

    public Flags(long bits) {
        this.bits = bits;
    }

    public static Flags create() {
        return empty();
    }

    public static Flags empty() {
        return new Flags(0L);
    }

    public Flags add(int num) {
        this.bits |= num;
        return this;
    }

    public boolean contains(int num) {
        // Example: with bits 0b101, contains(5) and contains(1) are true, but contains(3) is false
        // because 5 & 3 is 1.
        return (this.bits & num) == num;
    }
}
