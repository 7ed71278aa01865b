package app.font;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

/**
 * A text appearance: the typeface and size a paint measures and draws with.
 */
public class ProviderFields {
    public final Typeface typeface;
    public final float textSize;

    public ProviderFields(Typeface typeface, float textSize) {
        this.typeface = typeface;
        this.textSize = textSize;
    }

    /** Sets what measuring depends on: the typeface and size. */
    public void requestFont(Context context, TextPaint paint, FontCallback callback) {
        paint.setTypeface(typeface);
        paint.setTextSize(textSize);
    }

    /** Sets the font on the paint and tells the callback it is loaded. */
    public void loadFont(Context context, TextPaint paint, FontCallback callback) {
        requestFont(context, paint, callback);
        callback.onFontLoaded(typeface, false);
    }
}
