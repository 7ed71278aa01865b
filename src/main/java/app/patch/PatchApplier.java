/*
 * Rebuilds a new file from old bytes and a patch made of a 32-byte header followed by three gzip
 * blocks: control, diff and extra. applyPatch reads both inputs fully into memory, runs
 * bsdiffPatch, then writes the result and returns a status code. bsdiffPatch reads control triples
 * until the new length is filled, adding diff bytes onto old bytes and copying extra bytes as they
 * are.
 */
package app.patch;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;

public class PatchApplier {
    /**
     * Returns 3, 4 or 2 for a null old stream, output file or patch stream, checked in that order,
     * and 1 after writing. Read and patch errors propagate as IOException before the output file
     * is opened.
     */
    public static int applyPatch(InputStream oldStream, InputStream patchStream, File outFile) throws IOException {
        if (oldStream == null) // 旧数据流
            return 3;
        if (outFile == null) // 新文件
            return 4;
        if (patchStream == null) // 补丁文件
            return 2;
        byte[] oldBytes = StreamUtil.readAll(oldStream); // 读取到内存来
        byte[] patchBytes = StreamUtil.readAll(patchStream); // 读取到内存来
        // The final argument is unused by bsdiffPatch.
        byte[] newBytes = bsdiffPatch(oldBytes, oldBytes.length, patchBytes, patchBytes.length, 0);
        // 新文件，输出用
        OutputStream output = new FileOutputStream(outFile);
        // The finally block closes the file even when the write fails.
        try {
            output.write(newBytes);
        } finally {
            output.close();
        }
        return 1;
    }


    /**
     * 新文件合并过程
     *
     * @param oldBytes    旧文件的字节序列
     * @param oldLength   旧文件的字节长度
     * @param patchBytes  补丁文件的字节序列
     * @param patchLength 补丁文件的字节长度
     * @param totalMem    未使用
     * @return 新文件的字节序列
     * @throws IOException
     */
    public static byte[] bsdiffPatch(byte[] oldBytes, int oldLength, byte[] patchBytes, int patchLength, int totalMem) throws IOException {
        // The header holds 8 skipped bytes, then big-endian longs for control length, diff length
        // and new-file length, for 32 bytes in total.
        DataInputStream diffPack = new DataInputStream(new ByteArrayInputStream(patchBytes, 0, patchLength));
        // 1.首先跳过8个byte的头
        diffPack.skip(8);
        // 2.读取控制信息的长度
        long ctrlLen = diffPack.readLong();
        // 3.读取差分信息的长度
        long diffLen = diffPack.readLong();
        // 4.读取新文件的长度
        long newFileLenValue = diffPack.readLong();
        // 释放当前资源
        diffPack.close();
        // Checked before allocation, so the new length must fit in an int and each block length
        // must lie between 0 and the patch size.
        if (ctrlLen < 0 || ctrlLen > patchLength || diffLen < 0 || diffLen > patchLength
                || newFileLenValue < 0 || newFileLenValue > Integer.MAX_VALUE) {
            throw new IOException("Corrupt by wrong patch file.");
        }
        int newFileLen = (int) newFileLenValue;
        // 初始化三个流
        // 控制流,32byte是头
        InputStream rawCtrlStream = new ByteArrayInputStream(patchBytes, 0, patchLength);
        // Each block has its own stream over the whole patch, skipped to its offset: control at
        // 32, diff at 32 + ctrlLen and extra at 32 + ctrlLen + diffLen. For example, ctrlLen 100
        // and diffLen 500 put extra at 632.
        rawCtrlStream.skip(32);
        DataInputStream ctrlStream = new DataInputStream(new GZIPInputStream(rawCtrlStream));

        // 相对控制流移动ctrlLen个字节 跳过控制流
        InputStream rawDiffStream = new ByteArrayInputStream(patchBytes, 0, patchLength);
        rawDiffStream.skip(ctrlLen + 32);
        InputStream diffStream = new GZIPInputStream(rawDiffStream);

        //跳过所有diff流，定位到extra块起点
        InputStream rawExtraStream = new ByteArrayInputStream(patchBytes, 0, patchLength);
        rawExtraStream.skip(ctrlLen + diffLen + 32);
        InputStream extraStream = new GZIPInputStream(rawExtraStream);

        byte[] newBytes = new byte[newFileLen];
        // Each control triple holds the byte count taken from diff, the byte count taken from
        // extra and the signed step that moves the old cursor afterwards.
        int ctrlBuf[] = new int[3];
        int nNewCnt = 0;
        int nOldCnt = 0;
        while (nNewCnt < newFileLen) {
            //首先读取控制信息
            for (int i = 0; i <= 2; i++) {
                ctrlBuf[i] = ctrlStream.readInt();
            }
            // The diff count may not exceed the bytes still unfilled in newBytes.
            if (ctrlBuf[0] < 0 || ctrlBuf[0] > newFileLen - nNewCnt) {
                throw new IOException("Corrupt by wrong patch file.");
            }

            if (!StreamUtil.readFully(diffStream, newBytes, nNewCnt, ctrlBuf[0])) { // 读取所有数据
                throw new IOException("Corrupt by wrong patch file.");
            }
            for (int i = 0; i < ctrlBuf[0]; i++) {
                // Diff bytes are deltas added to old bytes with byte wraparound, so 0x05 plus an
                // old 0xFE gives 0x03. Positions outside the old array keep the raw diff byte.
                if (nOldCnt + i >= 0 && nOldCnt + i < oldLength) // 当前存在旧文件的数据内
                    newBytes[nNewCnt + i] += oldBytes[nOldCnt + i];
            }
            nNewCnt += ctrlBuf[0];
            nOldCnt += ctrlBuf[0];

            // The extra count is bounded by the space left after the diff copy.
            if (ctrlBuf[1] < 0 || ctrlBuf[1] > newFileLen - nNewCnt) {
                throw new IOException("Corrupt by wrong patch file.");
            }

            if (!StreamUtil.readFully(extraStream, newBytes, nNewCnt, ctrlBuf[1])) { // 读取所有数据
                throw new IOException("Corrupt by wrong patch file.");
            }
            // Extra bytes are copied unchanged and do not move the old cursor.
            nNewCnt += ctrlBuf[1];
            // The third value may be negative and move the old cursor backwards. The range check
            // in the diff loop covers a cursor that leaves the old array.
            nOldCnt += ctrlBuf[2];
        }
        //关闭各种流
        ctrlStream.close();
        diffStream.close();
        extraStream.close();
        // 放出字节数组
        return newBytes;
    }
}
