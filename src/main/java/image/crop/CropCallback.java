/*
 * Receives the outcome of a crop: the cropped bitmap, its result and both URIs, or the exception
 * that stopped it.
 */
package image.crop;

import result.CropResult;

import android.graphics.Bitmap;
import android.net.Uri;

public interface CropCallback {
    void onCropped(Bitmap croppedImage, CropResult result, Uri sourceUri,
                   Uri outputUri);

    void onFailure(Exception e);
}
