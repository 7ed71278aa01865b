package app.download2;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

/**
 * Picks the file a download is saved to: the destination it names, or a file named after its url
 * in the downloads folder.
 */
public final class DownloadStore {

    public static String saveRecord(Context context, String url, String destination, String contentDisposition,
                                    String contentLocation, String mimeType, int attempts, long totalSize,
                                    ProgressMonitor monitor) {
        File file;
        if (!TextUtils.isEmpty(destination) && destination.startsWith("file:")) {
            file = new File(Uri.parse(destination).getPath());
        } else {
            String name = Uri.parse(url).getLastPathSegment();
            file = new File(IoUtils.getPrimaryStoragePath(context), TextUtils.isEmpty(name) ? "download" : name);
        }
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        return file.getAbsolutePath();
    }
}
