package elneVia;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.Serializable;

/**
 * The entries of a crash report: metadata lines and named byte blobs.
 */
public interface ReportWriter extends Serializable {
    void putMetadata(String key, String value);

    void putString(String key, String value);

    byte[] getEntry(String key);

    void putFile(String key, File file) throws FileNotFoundException;

    void putStream(String key, InputStream inputStream);
}
