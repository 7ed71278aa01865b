package app.storage;

import android.content.Context;

import app.analytics3.AppFiles;
import app.io.IoUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/** Reads a saved config file whole. */
public final class ByteFileLoader {
    /** The saved file of that name as a buffer, or null when there is none or it can't be read. */
    public static ByteBuffer loadBuffer(Context context, String name) {
        InputStream in = AppFiles.openStream(context, name);
        if (in == null) {
            return null;
        }
        try {
            return ByteBuffer.wrap(IoUtils.readAll(in));
        } catch (IOException e) {
            return null;
        } finally {
            IoUtils.closeQuietly(in);
        }
    }
}
