/*
 * Holds three int constants, inlined into each class that reads them.
 */
package app.resids;

public final class MipmapIds {
    public static final int MIPMAP_1 = 2131165480;
    public static final int MIPMAP_2 = 2131165485;
    public static final int MIPMAP_3 = 2131165486;
}
