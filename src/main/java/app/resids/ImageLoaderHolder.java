/*
 * Keeps one ImageLoader in a static field, and reset sets it back to null.
 */
package app.resids;

public final class ImageLoaderHolder {

    public static ImageLoader loader;

    public static void reset() {
        loader = null;
    }
}
