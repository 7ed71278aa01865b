/*
 * Reads a whole input stream into a byte array in one of three ways: gunzip for gzip data, inflate
 * for raw deflate data, and readAllBytes for bytes as they are. Each method catches its own
 * exceptions and returns null instead of throwing. HttpClientManager picks the method by request
 * method and treats a null result as an empty reply.
 */
package app.http;

import app.io.IoUtils;

import app.codec.StringCodec;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

public class StreamCodec {

    public static byte[] gunzip(InputStream is) {
        ByteArrayOutputStream baos = null;
        GZIPInputStream gzip = null;
        try {
            gzip = new GZIPInputStream(is);
            // available() only sizes the starting buffer; the output array grows as more data
            // arrives.
            baos = new ByteArrayOutputStream(gzip.available());
            byte[] buffer = new byte[1024];
            int len;

            // Copies in chunks of up to 1024 bytes until the stream reports its end with -1.
            while ((len = gzip.read(buffer, 0, 1024)) != -1) {
                baos.write(buffer, 0, len);
            }

            baos.flush();
            return baos.toByteArray();
        } catch (Exception e) {
        } finally {
            IoUtils.closeInput(gzip);
            IoUtils.closeOutput(baos);
        }
        return null;
    }

    public static byte[] readAllBytes(InputStream input) {
        byte[] bytes;
        ByteArrayOutputStream bos = null;

        try {
            bos = new ByteArrayOutputStream(input.available());

            byte[] buffer = new byte[8000];
            int length;
            // The loop stops at the first read that returns 0 or -1.
            while ((length = input.read(buffer)) > 0) {
                bos.write(buffer, 0, length);
            }
            bos.flush();

            bytes = bos.toByteArray();
        } catch (Exception e) {
            return null;
        } finally {
            IoUtils.close(null);
            IoUtils.close(null);
            IoUtils.closeOutput(bos);
        }
        return bytes;
    }

    public static byte[] inflate(InputStream is) {
        InflaterInputStream i = null;
        BufferedReader reader = null;
        try {
            // Inflater(true) expects raw deflate data with no zlib header, as
            // PayloadCodec.compress produces.
            i = new InflaterInputStream(is, new Inflater(true));
            // The inflated bytes are read as text in the platform charset, line by line. readLine
            // drops line terminators, so "a\nb" comes back as "ab". The text is then re-encoded
            // with a charset name from StringCodec.
            reader = new BufferedReader(new InputStreamReader(i));
            StringBuilder out = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                out.append(line);
            }
            return out.toString().getBytes(StringCodec.transform(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
        } finally {
            IoUtils.close(null);
            IoUtils.closeInput(i);
            IoUtils.closeReader(reader);
        }

        return null;

    }
}
