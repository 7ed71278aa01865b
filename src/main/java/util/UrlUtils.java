package util;

import android.webkit.MimeTypeMap;

// File extension and MIME type of a web resource address
public final class UrlUtils {
    public static final UrlUtils INSTANCE = new UrlUtils();

    public final String extractKey(String url) {
        return MimeTypeMap.getFileExtensionFromUrl(url);
    }

    public final String normalizeKey(String url) {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extractKey(url));
    }
}
