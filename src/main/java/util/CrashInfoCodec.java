/*
 * Gathers helpers used by crash reports. It tags how a report came about, describes the device and
 * the app build, turns bytes and files into MD5 hex digests or CRC32 checksums, and reads, writes,
 * copies and deletes files. Most helpers return a fallback instead of throwing: -1, null or an
 * empty array on failure. readBytes, writeToFile, copyFile and deleteRecursively pass IOException
 * on to the caller.
 */
package util;

import android.app.Application;
import android.content.Context;
import android.content.pm.Signature;
import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.zip.CRC32;

/**
 * Helpers of crash reports: the process name, digests, file and stream copies, and the way a
 * report was made.
 */
public final class CrashInfoCodec {

    /** How a report came about: an uncaught crash, a caught exception shown, or one sent quietly. */
    public enum CrashInfoTransform {
        UNCAUGHT, CAUGHT, SILENT
    }

    public static String currentProcessName() {
        return Application.getProcessName();
    }

    /**
     * Joins the mode and the source with a colon. (CAUGHT, "main") gives "CAUGHT:main", and a null
     * source gives just "CAUGHT".
     */
    public static String encodeStackTrace(String source, CrashInfoTransform transform) {
        return transform.name() + (source == null ? "" : ":" + source);
    }

    public static String getEnvironmentInfo() {
        // Joins manufacturer, model, release and API level with spaces, giving the form "maker
        // model 13 33".
        return Build.MANUFACTURER + " " + Build.MODEL + " " + Build.VERSION.RELEASE + " " + Build.VERSION.SDK_INT;
    }

    public static int getContextInfo(Context context) {
        return context.getApplicationInfo().targetSdkVersion;
    }

    /**
     * Returns -1 when the package info cannot be read, and any exception leads to that result.
     */
    public static int versionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Concatenates the raw bytes of all signatures in order. A null or empty array gives an empty
     * result.
     */
    public static byte[] signatureBytes(Signature[] signatures) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (signatures != null) {
            for (Signature signature : signatures) {
                byte[] bytes = signature.toByteArray();
                out.write(bytes, 0, bytes.length);
            }
        }
        return out.toByteArray();
    }

    public static String encode(byte[] data) {
        return toHex(digestBytes(data));
    }

    public static String digest(String text) {
        return toHex(digestBytes(text.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * Returns the 16-byte MD5 digest. If the algorithm is unavailable, it returns an empty array,
     * which toHex turns into "".
     */
    public static byte[] digestBytes(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (Exception e) {
            return new byte[0];
        }
    }

    /**
     * The & 0xff keeps negative bytes from widening with sign bits, so -1 prints as "ff". Each
     * byte gives exactly two lowercase digits, and an MD5 digest gives 32 characters.
     */
    public static String toHex(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    public static String hashFile(File file) {
        try {
            return toHex(digestBytes(readBytes(file)));
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * A CRC32 value lies from 0 to 2^32-1, so the error result -1 cannot be mistaken for a real
     * checksum.
     */
    public static long fileChecksum(File file) {
        CRC32 crc = new CRC32();
        try {
            crc.update(readBytes(file));
        } catch (IOException e) {
            return -1L;
        }
        return crc.getValue();
    }

    /**
     * Loads the whole file into memory, so large files cost their full size in heap.
     */
    public static byte[] readBytes(File file) throws IOException {
        FileInputStream in = new FileInputStream(file);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copyStream(in, out);
            return out.toByteArray();
        } finally {
            closeQuietly(in);
        }
    }

    public static String readFile(File file) {
        try {
            return new String(readBytes(file), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Cuts at the last dot: "a.tar.gz" gives "a.tar". A name whose only dot is at index 0, such as
     * ".profile", stays whole.
     */
    public static String removeExtension(String name) {
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    public static void writeBytes(byte[] data, File file) throws IOException {
        writeToFile(data, file);
    }

    /**
     * FileOutputStream truncates an existing file, so the file ends up holding only the given
     * data.
     */
    public static void writeToFile(byte[] data, File file) throws IOException {
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(data);
        } finally {
            closeQuietly(out);
        }
    }

    public static void copyFile(File from, File to) throws IOException {
        writeToFile(readBytes(from), to);
    }

    /**
     * Copies in 8 KB chunks until the input ends. A read or write error ends the copy with
     * whatever was written so far and is not reported. The input stream is closed here, but the
     * output stays open for the caller.
     */
    public static void copyStream(InputStream in, OutputStream out) {
        byte[] buffer = new byte[8192];
        try {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException ignored) {
        } finally {
            closeQuietly(in);
        }
    }

    /**
     * Deletes children before their directory, because a directory must be empty to be deleted.
     * listFiles returns null for a plain file, which ends the recursion. The exists check means a
     * path that is already gone is not an error.
     */
    public static void deleteRecursively(File file) throws IOException {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        if (file.exists() && !file.delete()) {
            throw new IOException("cannot delete " + file);
        }
    }

    /**
     * Accepts null and ignores close failures, so it can run in finally blocks without hiding the
     * main exception.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
