/*
 * Manages crash files on disk: listing, ordering, writing, pruning and wiping them. Files in the
 * base directory and in the private directory are matched by a suffix from StringCodec and sorted
 * oldest first by the number after the last underscore in their names. The two trim methods first
 * delete files older than maxAgeMillis and then the oldest ones until fewer than maxFiles remain;
 * crashReportIterator hands the private-directory files to CrashFileIterator.
 */
package elneVia;

import android.content.Context;

import codec.StringCodec;
import app.crash.ui.CrashInfo;
import util.CrashInfoCodec;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class CrashFileManager {

    public static int maxFiles = 10;
    /**
     * Five days in milliseconds: 5 × 24 × 60 × 60 × 1000 = 432,000,000.
     */
    public static long maxAgeMillis = 5 * 24 * 60 * 60 * 1000L;

    public static List<File> listCrashFiles(Context context) {
        List<File> files = new ArrayList<>();
        File baseDir = CrashFiles.getBaseDir(context);
        File[] array = baseDir.listFiles();
        if (array != null) {
            for (File file : array) {
                if (file.isFile() && file.getName().endsWith(StringCodec.transform(new byte[]{}, new byte[]{}))) {
                    files.add(file);
                }
            }
        }
        // Ascending order puts the oldest file first, which the trim loops rely on.
        Collections.sort(files, fileComparator);
        return files;
    }

    public static List<File> listOtherFiles(Context context) {
        List<File> files = new ArrayList<>();
        File baseDir = CrashFiles.getBaseDir(context);
        File[] array = baseDir.listFiles();
        if (array != null) {
            for (File file : array) {
                // Complement of listCrashFiles: directories and any file without the suffix.
                if (!file.isFile() || !file.getName().endsWith(StringCodec.transform(new byte[]{}, new byte[]{}))) {
                    files.add(file);
                }
            }
        }
        return files;
    }

    public static Comparator<File> fileComparator = new Comparator<File>() {
        @Override
        public int compare(File lhs, File rhs) {
            // Names whose timestamp cannot be parsed score 0 and so sort ahead of any positive
            // timestamp.
            return Long.compare(parseTimestamp(CrashInfoCodec.removeExtension(lhs.getName())), parseTimestamp(CrashInfoCodec.removeExtension(rhs.getName())));
        }
    };

    public static void writeReport(Context context, ResourceCache crashReport, File crashFile) {
        if (crashReport == null) {
            return;
        }
        // An existing file is removed first so the new archive replaces it; a write failure is
        // swallowed.
        if (crashFile.exists()) {
            crashFile.delete();
        }
        try {
            // Only the first part of the archive pair is written.
            CrashInfoCodec.writeToFile(crashReport.createArchive(context).first, crashFile);
        } catch (IOException e) {
            // ignored
        }
    }

    public static void trimCrashFiles(Context context) {
        List<File> files = listCrashFiles(context);
        long now = System.currentTimeMillis();

        // delete by max age
        long maxAge = now - maxAgeMillis;
        for (File file : files) {
            // Files older than the cutoff are removed; unparseable names count as time 0 and so
            // are always removed here.
            if (parseTimestamp(CrashInfoCodec.removeExtension(file.getName())) < maxAge) {
                file.delete();
            }
        }

        // delete by max count
        files = listCrashFiles(context);
        // Example: 12 files with maxFiles 10 gives trimCount 3, deleting the three oldest and
        // leaving 9; a zero or negative count deletes nothing.
        int trimCount = files.size() + 1 - maxFiles;
        for (int i = 0; i < trimCount; i++) {
            files.get(i).delete();
        }
    }

    public static long parseTimestamp(String fileName) {
        long timestamp = 0;
        // Names shorter than five characters, without digits after the last underscore, or too
        // short to slice yield 0.
        if (fileName != null && fileName.length() >= 5) {
            try {
                int i = fileName.lastIndexOf('_');
                String timestampStr;
                if (fileName.endsWith(StringCodec.transform(new byte[]{}, new byte[]{}))) {
                    // When the name still ends with the suffix, its last four characters are cut
                    // off before parsing; with no underscore, lastIndexOf gives -1 and the whole
                    // name is used. Example: a name ending in _12345 parses as 12345.
                    timestampStr = fileName.substring(i + 1, fileName.length() - 4);
                } else {
                    timestampStr = fileName.substring(i + 1);
                }
                timestamp = Long.parseLong(timestampStr);
            } catch (NumberFormatException e) {
                // ignored
            } catch (IndexOutOfBoundsException e) {
                // ignored
            }
        }
        return timestamp;
    }

    public static Iterator<BytePair> crashReportIterator(Context context, CrashInfo crashInfo) {
        List<File> crashFiles = listReportFiles(context);
        return new CrashFileIterator(crashFiles, context, crashInfo);
    }

    public static void trimOldFiles(Context context) {
        List<File> files = listReportFiles(context);
        long now = System.currentTimeMillis();

        long maxAge = now - maxAgeMillis;
        for (File file : files) {
            try {
                // Here the whole name without extension must be a number of seconds, scaled to
                // milliseconds; names that do not parse are deleted outright.
                long timestamp = Long.parseLong(CrashInfoCodec.removeExtension(file.getName())) * 1000;
                if (timestamp < maxAge) {
                    file.delete();
                }
            } catch (NumberFormatException e) {
                file.delete();
            }
        }

        // The list is read again so the count reflects the age deletions.
        files = listReportFiles(context);
        int trimCount = files.size() + 1 - maxFiles;
        for (int i = 0; i < trimCount; i++) {
            files.get(i).delete();
        }
    }

    public static List<File> listReportFiles(Context context) {
        List<File> files = new ArrayList<>();
        File privateDir = CrashFiles.getPrivateDir(context);
        // A missing private directory gives an empty list.
        if (privateDir.exists() && privateDir.isDirectory()) {
            File[] array = privateDir.listFiles();
            if (array != null) {
                for (File file : array) {
                    if (file.isFile() && file.getName().endsWith(StringCodec.transform(new byte[]{}, new byte[]{}))) {
                        files.add(file);
                    }
                }
            }
        }
        Collections.sort(files, fileComparator);
        return files;
    }

    public static void deleteAll(Context context) {
        // Removes everything in the base directory except the crash files, then the optional
        // directory as a whole; errors are ignored per entry.
        List<File> allFiles = listOtherFiles(context);
        for (File file : allFiles) {
            try {
                CrashInfoCodec.deleteRecursively(file);
            } catch (IOException e) {
                // ignored
            }
        }
        File optionalBaseDir = CrashFiles.getOptionalBaseDir(context, false);
        if (optionalBaseDir.exists()) {
            try {
                CrashInfoCodec.deleteRecursively(optionalBaseDir);
            } catch (IOException | IllegalArgumentException e) {
                // ignored
            }
        }
    }
}
