/*
 * Single callback that receives the current zoom ratio.
 */
package image.crop;

public interface ZoomListener {
    void onZoom(float zoomRatio);
}
