/*
 * Lists storage volumes as path-and-type entries. The primary external storage directory comes
 * first, then each non-primary volume that the StorageManager reports with a directory.
 */
package app.device2;

import android.content.Context;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The storage volumes of the device: the primary one and the removable ones.
 */
public class RamInfo {

    public static List<Entry> getVolumes(Context context) {
        List<Entry> entries = new ArrayList<>();
        entries.add(new Entry(Environment.getExternalStorageDirectory().getPath(), Entry.VolumeType.PRIMARY));
        StorageManager manager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        if (manager != null) {
            for (StorageVolume volume : manager.getStorageVolumes()) {
                File dir = volume.getDirectory();
                // getStorageVolumes also lists the primary volume, so skipping isPrimary keeps it
                // from appearing twice. Volumes with no directory are left out.
                if (!volume.isPrimary() && dir != null) {
                    entries.add(new Entry(dir.getPath(), Entry.VolumeType.SECONDARY));
                }
            }
        }
        return entries;
    }

    /**
     * An immutable pair of a volume's path and whether it is the primary volume or another one.
     */
    public static class Entry {
        public enum VolumeType { PRIMARY, SECONDARY }

        public final String path;
        public final VolumeType type;

        public Entry(String path, VolumeType type) {
            this.path = path;
            this.type = type;
        }
    }
}
