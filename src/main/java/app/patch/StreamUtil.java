package app.patch;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamUtil {
    /**
     * 读取对象的所有数据
     *
     * @param input 数据输入流
     * @throws IOException
     * @return 读取的数据
     */
    public static byte[] readAll(InputStream input) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int count;
        while ((count = input.read(buffer, 0, buffer.length)) != -1) {
            output.write(buffer, 0, count);// 复制数据
        }
        return output.toByteArray();
    }

    /**
     * 从数据读取长度为len的数据块
     *
     * @param src 数据流
     * @param buf 数据容纳
     * @param off 数据写入偏移量
     * @param len 数据读取长度
     * @return 是否读满len个字节
     * @throws IOException 数据读取IO异常
     */
    public static final boolean readFully(InputStream src,
                                   byte[] buf, int off, int len) throws IOException {
        int total = 0;
        while (total < len) { // 循环读取
            int count = src.read(buf, off + total, len - total);
            if (count < 0) // 读取流异常时返回
                return false;
            total += count;
        }
        return true;
    }
}
