/*
 * Notified when the crop rectangle changes and when a point moves to x, y.
 */
package image.crop;

import android.graphics.RectF;

public interface CropRegionListener {
    void onRectChanged(RectF rect);

    void onMove(float x, float y);
}
