/*
 * Reports a saved image's URI with its size and preview size, or the error.
 */
package image.crop;

import android.net.Uri;

public interface SaveCallback {
    void onSaved(Uri outputUri, int w, int h, int previewWidth,
                 int previewHeight);

    void onError(Throwable e);
}
