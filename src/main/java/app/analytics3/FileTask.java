package app.analytics3;

import java.io.File;
import java.util.Properties;

/** One config file to save: its row, the downloaded properties and the temp file written first. */
public final class FileTask {
    public final FileEntry entry;
    public final Properties properties;
    public final File tempFile;

    public FileTask(FileEntry entry, Properties properties) {
        this.entry = entry;
        this.properties = properties;
        this.tempFile = new File(entry.getFile().getPath() + ".tmp");
    }
}
