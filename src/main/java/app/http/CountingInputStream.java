package app.http;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class CountingInputStream extends FilterInputStream {
    /**
     * 已读流长度
     */
    public long bytesRead = 0;

    /**
     * 目标流
     */
    public InputStream source;

    /**
     * 包装目标流并统计已读字节数
     *
     * @param source
     *              目标流
     */
    public CountingInputStream(InputStream source) {
        super(source);

        this.source = source;
    }

    /**
     * 记录已读的字节数
     *
     * @return 读取出的下一个字节的字节值，范围值 0 ~ 255
     */
    @Override
    public int read() throws IOException {
        int result = source.read();

        if (result != -1) {
            bytesRead += 1;
        }
        return result;
    }

    /**
     * 记录已读的字节数
     *
     * @param b
     *         目标存储缓冲块
     * @return 实际读取出字节数
     */
    @Override
    public int read(byte[] b) throws IOException {
        int result = source.read(b);

        if (result > 0) {
            bytesRead += result;
        }
        return result;
    }

    /**
     * 记录已读的字节数
     *
     * @param b
     *         目标存储缓冲块
     * @param off 偏移地址
     * @param len 读取长度
     * @return 实际读取出字节数
     */
    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int result = source.read(b, off, len);

        if (result > 0) {
            bytesRead += result;
        }
        return result;
    }

    /**
     * 记录实际跳过的字节数
     *
     * @param n
     *          建议值 > 0
     * @return 实际跳过的字节数，可能值 [0 ~ {@code n}]
     * @throws IOException
     */
    @Override
    public long skip(long n) throws IOException {
        long skip = source.skip(n);
        bytesRead += skip;
        return skip;
    }

}
