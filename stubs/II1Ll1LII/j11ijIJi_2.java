// Stand-in for the media player library's subtitle cue (bitmap cues only) and its builder.
package II1Ll1LII;

import android.graphics.Bitmap;

public final class j11ijIJi_2 {
    public final Bitmap bitmap;
    public final float position;
    public final int positionAnchor;
    public final float line;
    public final int lineType;
    public final int lineAnchor;
    public final float size;
    public final float bitmapHeight;

    j11ijIJi_2(j11ijIJi_3 b) {
        bitmap = b.bitmap;
        position = b.position;
        positionAnchor = b.positionAnchor;
        line = b.line;
        lineType = b.lineType;
        lineAnchor = b.lineAnchor;
        size = b.size;
        bitmapHeight = b.bitmapHeight;
    }

    public static final class j11ijIJi_3 {
        Bitmap bitmap;
        float position;
        int positionAnchor;
        float line;
        int lineType;
        int lineAnchor;
        float size;
        float bitmapHeight;

        /** Sets the bitmap. */
        public j11ijIJi_3 IiLIi(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        /** Sets the horizontal position, a fraction of the viewport width. */
        public j11ijIJi_3 LIjiLj(float position) {
            this.position = position;
            return this;
        }

        /** Sets the position anchor. */
        public j11ijIJi_3 I1(int anchor) {
            this.positionAnchor = anchor;
            return this;
        }

        /** Sets the line (vertical position) and its type. */
        public j11ijIJi_3 ji1111i(float line, int lineType) {
            this.line = line;
            this.lineType = lineType;
            return this;
        }

        /** Sets the line anchor. */
        public j11ijIJi_3 l11l1(int anchor) {
            this.lineAnchor = anchor;
            return this;
        }

        /** Sets the width, a fraction of the viewport width. */
        public j11ijIJi_3 IIjLJilj(float size) {
            this.size = size;
            return this;
        }

        /** Sets the bitmap height, a fraction of the viewport height. */
        public j11ijIJi_3 LlJJ(float bitmapHeight) {
            this.bitmapHeight = bitmapHeight;
            return this;
        }

        /** Builds the cue. */
        public j11ijIJi_2 JJJL() {
            return new j11ijIJi_2(this);
        }
    }
}
