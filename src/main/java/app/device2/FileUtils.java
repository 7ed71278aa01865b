/*
 * Recursively deletes files and folders, either throwing or returning a success flag.
 */
package app.device2;

import java.io.File;
import java.io.IOException;

/**
 * Deletes files and folders.
 */
public class FileUtils {

    public static void forceDelete(File file) throws IOException {
        // listFiles returns null for a plain file or an unreadable folder, so recursion happens
        // only into listable directories.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                forceDelete(child);
            }
        }
        // A path that is already gone is not an error. Only a delete that fails on an existing
        // path throws.
        if (file.exists() && !file.delete()) {
            throw new IOException("Unable to delete " + file);
        }
    }

    /**
     * Returns false on the first failure. Children deleted before that stay deleted.
     */
    public static boolean deletePath(File file) {
        try {
            forceDelete(file);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
