package elneVia;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;

/**
 * The folder of a crash report's files.
 */
public interface FileStore extends Serializable {
    void copyInto(String name, File file) throws IOException;

    File fileFor(String name);
}
