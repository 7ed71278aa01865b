package app.download2;

import android.content.Context;

/**
 * Converts the bytes of a protected download while it is written. No protection scheme is
 * supported here, so nothing opens one.
 */
public abstract class DrmConverter {

    public static DrmConverter open(Context context, String mimeType) {
        return null;
    }

    public abstract byte[] convert(byte[] data, int length);
}
