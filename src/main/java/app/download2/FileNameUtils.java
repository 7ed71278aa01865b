/*
 * Chooses a download's file name and checks storage volumes. resolveFileName takes a name from the
 * content disposition via parseFileName, else from the last URL path segment, else a default
 * constant, then settles the extension against the MIME type using MimeTypeMap. The volume helpers
 * return the first primary or secondary entry from RamInfo, and isExternalStorageUsable matches
 * the primary path against the app's external files directories.
 */
package app.download2;

import app.codec.StringCodec.Codec;
import app.device2.RamInfo;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FileNameUtils {
    /**
     * Compiled once and shared; matching ignores case, and parseFileName reads the name from the
     * second capture group.
     */
    public static final Pattern urlPattern = Pattern.compile(Codec.transform(new byte[]{}, new byte[]{}), Pattern.CASE_INSENSITIVE);

    public static boolean isExternalStorageUsable(Context context) {
        String primaryPath = getPrimaryVolumePath(context);
        // Without a primary volume path there is nothing to match directories against, so the
        // result is false.
        if (TextUtils.isEmpty(primaryPath)) {
            return false;
        }
        // Returns one app-specific directory per shared volume; an entry can be null when its
        // volume is unavailable.
        File[] dirs = context.getExternalFilesDirs(null);
        if (dirs != null) {
            for (File file : dirs) {
                // A directory counts when its path contains the primary volume path, and true
                // needs its storage state to equal the expected constant.
                if (file != null && file.getAbsolutePath().contains(primaryPath)) {
                    Codec.transform(new byte[]{}, new byte[]{});
                    if (Environment.getExternalStorageState(file).equals(Codec.transform(new byte[]{}, new byte[]{}))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Tries the shared pattern first, then a second pattern that takes its first group; returns
     * null when neither matches or the matcher throws IllegalStateException.
     */
    public static String parseFileName(String line) {
        try {
            Matcher m = urlPattern.matcher(line);
            if (m.find()) {
                return m.group(2);
            }
            Pattern p2 = Pattern.compile(Codec.transform(new byte[]{}, new byte[]{}));
            Matcher m2 = p2.matcher(line);
            if (m2.find()) {
                return m2.group(1);
            }
        } catch (IllegalStateException e) {
        }
        return null;
    }

    public static String buildFileName(String url, String contentDisposition, String mimeType) {
        return resolveFileName(url, contentDisposition, mimeType);
    }

    /**
     * Takes the file name from the content disposition, else from the URL path, else a default,
     * and adjusts its extension to fit the given MIME type.
     */
    public static String resolveFileName(String url, String contentDisposition, String mimeType) {
        String extension = null;
        String fileName;
        boolean keepName;
        if (contentDisposition != null) {
            fileName = parseFileName(contentDisposition);
            if (fileName != null) {
                keepName = contentDisposition.contains(Codec.transform(new byte[]{}, new byte[]{}));
                // Strips any directory part: for "a/b/report.pdf" the last '/' is at 3, so start
                // is 4 and "report.pdf" remains; with no slash, start is 0 and the name is kept.
                int start = fileName.lastIndexOf('/') + 1;
                if (start > 0) {
                    fileName = fileName.substring(start);
                }
            } else {
                keepName = false;
            }
        } else {
            fileName = null;
            keepName = false;
        }
        if (fileName == null) {
            String decoded = Uri.decode(url);
            if (decoded != null) {
                int endIndex = decoded.indexOf('?');
                if (endIndex > 0) {
                    decoded = decoded.substring(0, endIndex);
                }
                if (!decoded.endsWith(Codec.transform(new byte[]{}, new byte[]{}))) {
                    int sep = decoded.lastIndexOf('/') + 1;
                    if (sep > 0) {
                        fileName = decoded.substring(sep);
                    }
                }
            }
        }
        if (fileName == null) {
            fileName = Codec.transform(new byte[]{}, new byte[]{});
        }
        int dotIndex = fileName.lastIndexOf('.');
        // With no dot, the extension comes from MimeTypeMap with a prefix constant; failing that,
        // a constant is picked by the MIME type's prefix and an exact match, or a default is used.
        if (dotIndex < 0) {
            if (mimeType != null) {
                extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
                if (extension != null) {
                    extension = Codec.transform(new byte[]{}, new byte[]{}) + extension;
                }
            }
            if (extension == null) {
                if (mimeType != null && mimeType.toLowerCase(Locale.ROOT).startsWith(Codec.transform(new byte[]{}, new byte[]{}))) {
                    if (mimeType.equalsIgnoreCase(Codec.transform(new byte[]{}, new byte[]{}))) {
                        extension = Codec.transform(new byte[]{}, new byte[]{});
                    } else {
                        extension = Codec.transform(new byte[]{}, new byte[]{});
                    }
                } else {
                    extension = Codec.transform(new byte[]{}, new byte[]{});
                }
            }
        } else {
            if (mimeType != null) {
                // A dotted name is returned exactly as found when keepName is set or the MIME type
                // equals either of two constants.
                if (keepName || Codec.transform(new byte[]{}, new byte[]{}).equals(mimeType) || Codec.transform(new byte[]{}, new byte[]{}).equals(mimeType)) {
                    return fileName;
                }
                MimeTypeMap singleton = MimeTypeMap.getSingleton();
                int extStart = dotIndex + 1;
                String mimeTypeFromExtension = singleton.getMimeTypeFromExtension(fileName.substring(extStart));
                // Example: "photo.png" with "image/jpeg" maps to "image/png", which differs, so
                // the extension becomes the prefix constant plus "jpg"; this is skipped only when
                // both the old and new extensions equal their constants.
                if (mimeTypeFromExtension != null && !mimeTypeFromExtension.equalsIgnoreCase(mimeType)) {
                    String extensionFromMimeType = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
                    if (extensionFromMimeType != null && (!fileName.substring(extStart).equals(Codec.transform(new byte[]{}, new byte[]{}))
                            || !extensionFromMimeType.equals(Codec.transform(new byte[]{}, new byte[]{})))) {
                        extension = Codec.transform(new byte[]{}, new byte[]{}) + extensionFromMimeType;
                    }
                }
            }
            if (extension == null) {
                // Keeps the existing extension with its dot: "report.pdf" has dotIndex 6, which
                // gives ".pdf" and the base name "report".
                extension = fileName.substring(dotIndex);
            }
            fileName = fileName.substring(0, dotIndex);
        }
        return fileName + extension;
    }

    public static String getPrimaryVolumePath(Context context) {
        // Returns the first PRIMARY volume's path, or null if none is listed.
        for (RamInfo.Entry entry : RamInfo.getVolumes(context)) {
            if (entry.type == RamInfo.Entry.VolumeType.PRIMARY) {
                return entry.path;
            }
        }
        return null;
    }

    public static String getSecondaryVolumePath(Context context) {
        // Returns the first SECONDARY volume's path, or null if none is listed.
        for (RamInfo.Entry entry : RamInfo.getVolumes(context)) {
            if (entry.type == RamInfo.Entry.VolumeType.SECONDARY) {
                return entry.path;
            }
        }
        return null;
    }
}
