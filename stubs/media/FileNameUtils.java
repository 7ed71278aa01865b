// Stand-in for the media-player library's subtitle decoder exception (renamed).
package media;

public class FileNameUtils extends Exception {
}
