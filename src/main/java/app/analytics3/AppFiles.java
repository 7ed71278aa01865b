package app.analytics3;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** The folder the config files are saved in. */
public final class AppFiles {
    public static File getFilesDir(Context context) {
        return new File(context.getFilesDir(), "cloud");
    }

    /** The saved file of that name, or null when there is none or it can't be opened. */
    public static InputStream openStream(Context context, String name) {
        File file = new File(getFilesDir(context), name);
        try {
            return file.isFile() ? new FileInputStream(file) : null;
        } catch (IOException e) {
            return null;
        }
    }
}
