package bratafen;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decides whether content should be accepted.
 */
public interface Detector {
    /**
     * Checks the given stream and its content type.
     *
     * @return false if the content IS NOT supposed to be accepted
     */
    boolean detectStream(InputStream in, String contentType) throws IOException;
    /**
     * Checks the names of the given source.
     * @param name source of the names to check
     * @return true if one of the names IS accepted
     */
    boolean accepts(NameSource name);
}
