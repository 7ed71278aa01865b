package app.files;

import java.io.File;
import java.util.List;

/**
 * Whether a playlist's download is whole: it has segments and its file is there.
 */
public final class LineMatcher {

    public boolean matches(String path, List<TimedLine> lines) {
        return lines != null && !lines.isEmpty() && new File(path).isFile();
    }
}
