package app.font;

import android.graphics.Typeface;

/**
 * Told when a requested font is ready or could not be had.
 */
public interface FontCallback {
    /** isDefault: the typeface is the default one put in place while the font loads. */
    void onFontLoaded(Typeface typeface, boolean isDefault);

    void onFontRequestFailed(int errorCode);
}
