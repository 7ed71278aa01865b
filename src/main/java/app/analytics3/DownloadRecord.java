/*
 * Reads one downloaded file's fields from a buffer without copying them: init sets the buffer and
 * start position, and each getter reads its own field relative to that position when called. The
 * slot argument grows by 2 per field, from 4 for the name to 20 for the error message.
 */
package app.analytics3;

import java.nio.ByteBuffer;

/** One config file offered by the server: name, size, download address and checksum. */
public final class DownloadRecord extends LjILJIL.j11ijIJi_2 {
    public final String getFileName() {
        int offset = j11ijIJi(4);
        return offset != 0 ? lJLlIllJj(offset + this.JJJL) : null;
    }

    /**
     * Size and state read 0 both when stored as 0 and when absent; getTimestamp likewise gives 0L.
     */
    public final int getFileSize() {
        int offset = j11ijIJi(6);
        return offset != 0 ? this.j11ijIJi.getInt(offset + this.JJJL) : 0;
    }

    public final String getDownloadUrl() {
        int offset = j11ijIJi(8);
        return offset != 0 ? lJLlIllJj(offset + this.JJJL) : null;
    }

    public final String getDownloadMd5() {
        int offset = j11ijIJi(10);
        return offset != 0 ? lJLlIllJj(offset + this.JJJL) : null;
    }

    public final int getDownloadState() {
        int offset = j11ijIJi(12);
        return offset != 0 ? this.j11ijIJi.getInt(offset + this.JJJL) : 0;
    }

    public final String getMirrorUrl() {
        int offset = j11ijIJi(14);
        return offset != 0 ? lJLlIllJj(offset + this.JJJL) : null;
    }

    public final String getAppName() {
        int offset = j11ijIJi(16);
        return offset != 0 ? lJLlIllJj(offset + this.JJJL) : null;
    }

    public final long getTimestamp() {
        int offset = j11ijIJi(18);
        return offset != 0 ? this.j11ijIJi.getLong(offset + this.JJJL) : 0L;
    }

    public final String getErrorMessage() {
        int offset = j11ijIJi(20);
        return offset != 0 ? lJLlIllJj(offset + this.JJJL) : null;
    }

    /**
     * Returns this, so a caller can reuse one record for each entry of a list.
     */
    public final DownloadRecord init(int i, ByteBuffer byteBuffer) {
        this.JJJL = i;
        this.j11ijIJi = byteBuffer;
        return this;
    }
}
