// Stand-in for the media player library's subtitle cue, renamed text.Cue (bitmap cues only).
package text;

import android.graphics.Bitmap;

public final class Cue {
    public final Bitmap bitmap;
    /** Left edge, a fraction of the viewport width. */
    public final float position;
    /** Top edge, a fraction of the viewport height. */
    public final float line;
    /** Width, a fraction of the viewport width. */
    public final float size;
    /** Height, a fraction of the viewport height. */
    public final float bitmapHeight;

    public Cue(Bitmap bitmap, float position, float line, float size, float bitmapHeight) {
        this.bitmap = bitmap;
        this.position = position;
        this.line = line;
        this.size = size;
        this.bitmapHeight = bitmapHeight;
    }
}
