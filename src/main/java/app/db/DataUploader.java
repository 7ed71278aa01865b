/*
 * Writes each finished FlatBuffer as its own file under the app's private files folder, in one
 * subfolder per numeric type.
 */
package app.db;

import android.content.Context;

import com.google.flatbuffers.FlatBufferBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Keeps finished FlatBuffer records for upload, one file per record under a folder per type.
 */
public class DataUploader {
    public final File dir;

    public DataUploader(Context context) {
        // The base folder is files/records inside the app's internal storage.
        this.dir = new File(context.getFilesDir(), "records");
    }

    public File typeDir(int type) {
        return new File(dir, String.valueOf(type));
    }

    public void upload(FlatBufferBuilder builder, int type) {
        File folder = typeDir(type);
        // Creates the type folder and any missing parents on the first write for that type.
        folder.mkdirs();
        // The file name is the nanoTime value plus ".bin", for example records/3/123456789.bin. A
        // failed write is not reported to the caller.
        try (FileOutputStream out = new FileOutputStream(new File(folder, System.nanoTime() + ".bin"))) {
            out.write(builder.sizedByteArray());
        } catch (IOException ignored) {
        }
    }
}
