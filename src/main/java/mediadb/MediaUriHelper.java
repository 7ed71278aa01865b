package mediadb;

import android.content.ContentUris;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Builds media store URIs for assets.
 */
public final class MediaUriHelper {
    public static final MediaUriHelper INSTANCE = new MediaUriHelper();

    /** The media store type of an asset type (1 image, 2 video, 3 audio); 0 for others. */
    public int mediaTypeOf(int type) {
        switch (type) {
            case 1:
                return MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
            case 2:
                return MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
            case 3:
                return MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO;
            default:
                return 0;
        }
    }

    /** The content URI of a media store item; Uri.EMPTY for a type without a collection. */
    public Uri buildUri(long id, int mediaType) {
        switch (mediaType) {
            case MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE:
                return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
            case MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO:
                return ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
            case MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO:
                return ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
            default:
                return Uri.EMPTY;
        }
    }
}
