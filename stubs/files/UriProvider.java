// Stand-in for androidx FileProvider.getUriForFile: a content URI of the given authority naming the file's path.
package files;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class UriProvider {
    public static Uri getUriForFile(Context context, String authority, File file) {
        return new Uri.Builder().scheme("content").authority(authority).path(file.getPath()).build();
    }
}
