/*
 * Holds the metadata for one download request: the source URL, save path and file name, headers
 * such as user agent, referer and cookie, a checksum and several display texts. An instance is
 * built either from explicit values or from an ItemInfo record. In both cases the description and
 * notification text have their CRLF line endings turned into LF. Every field except createTime is
 * final, so an instance does not change after construction apart from its creation timestamp.
 */
package app.download3;

import app.settings2.ItemInfo;

public class DownloadInfo {
    public long createTime;
    public final String packageName;
    public final String extra;
    public final int maxRetries;
    public final String referer;
    public final String userAgent;
    public final String destination;
    public final String fileName;
    public final String notifyText;
    public final String tag;
    public final String etag;
    public final int status;
    public final String description;
    public final String title;
    public final String mimeType;
    public final String checksum;
    public final String cookie;
    public final String savePath;
    public final int flags;
    public final String url;

    /**
     * Takes every value as given and stores it as is, apart from description and notifyText.
     * createTime comes from the caller here, while the ItemInfo constructor stamps the current
     * time.
     */
    public DownloadInfo(String url, String savePath, int status, String fileName, int maxRetries, String userAgent, String referer, String checksum, String description, String mimeType, String title, String extra, String notifyText, String cookie, String destination, String tag, String packageName, String etag, int flags, long createTime) {
        this.url = url;
        this.savePath = savePath;
        this.status = status;
        this.fileName = fileName;
        this.maxRetries = maxRetries;
        this.userAgent = userAgent;
        this.referer = referer;
        this.checksum = checksum;
        this.description = normalizeNewlines(description);
        this.mimeType = mimeType;
        this.title = title;
        this.extra = extra;
        this.notifyText = normalizeNewlines(notifyText);
        this.cookie = cookie;
        this.destination = destination;
        this.tag = tag;
        this.packageName = packageName;
        this.etag = etag;
        this.flags = flags;
        this.createTime = createTime;
    }

    /**
     * Replaces occurrences of \r\n with simply \n in a given string.
     */
    public static String normalizeNewlines(String value) {
        // A null input comes back as null, so callers can pass optional texts without checking
        // them first.
        if (value == null) {
            return null;
        }
        // When there is no CRLF, the same string instance is returned and no copy is made.
        if (!value.contains("\r\n")) {
            return value;
        }
        // The pattern holds no regex metacharacters, so each CRLF pair is replaced literally. For
        // example "a\r\nb" becomes "a\nb", while a lone "\r" is left in place.
        return value.replaceAll("\r\n", "\n");
    }

    /**
     * Copies each ItemInfo getter into one field in a fixed order, for example getName to url and
     * getCount to status. It applies the same newline normalization as the other constructor and
     * sets createTime to the current wall-clock time in milliseconds.
     */
    public DownloadInfo(ItemInfo item) {
        this.url = item.getName();
        this.status = item.getCount();
        this.fileName = item.getDescription();
        this.maxRetries = item.getSize();
        this.userAgent = item.getLocale();
        this.referer = item.getMessage();
        this.checksum = item.getUrl();
        this.description = normalizeNewlines(item.getValue());
        this.savePath = item.getCategory();
        this.mimeType = item.getHeader();
        this.title = item.getTag();
        this.extra = item.getSource();
        this.notifyText = normalizeNewlines(item.getLink());
        this.cookie = item.getOwner();
        this.destination = item.getSummary();
        this.tag = item.getExtra();
        this.packageName = item.getLabel();
        this.etag = item.getTimestamp();
        this.flags = item.getIndex();
        this.createTime = System.currentTimeMillis();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Delegates to copy so that both entry points share one cloning path.
        return copy();
    }

    public DownloadInfo copy() throws CloneNotSupportedException {
        return (DownloadInfo) super.clone();
    }

    @Override
    public String toString() {
        return "";
    }
}
