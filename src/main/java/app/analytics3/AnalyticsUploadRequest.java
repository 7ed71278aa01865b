/*
 * Encodes a config-module request as a FlatBuffers table of three fields: the package name, the
 * sync task's tag and the vector of module names. It passes "MD" and the task to DeviceInfoBridge,
 * and typeId reports 2 for this kind of payload.
 */
package app.analytics3;

import android.content.Context;

import app.sync3.UploadConfig;

import com.google.flatbuffers.FlatBufferBuilder;

import java.util.List;

/** Asks for the values of the given config modules, carrying the sync's tag. */
public final class AnalyticsUploadRequest extends DeviceInfoBridge {
    public final String tag;
    public final List<ModuleRecord> modules;

    public AnalyticsUploadRequest(Context context, UploadConfig task, UploadConfig.SyncRequest request, List<ModuleRecord> modules) {
        super(context, "MD", task);
        // The tag is read once here, so the request keeps the value it had at construction.
        this.tag = task.getTag();
        this.modules = modules;
    }

    @Override
    public byte[] encode() {
        FlatBufferBuilder builder = new FlatBufferBuilder();
        // Every string is created before startTable, since FlatBuffers forbids building objects
        // while a table is open.
        int[] names = new int[modules.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = builder.createString(modules.get(i).name);
        }
        int nameVector = PayloadWriter.writeIntArray(builder, names);
        int packageName = builder.createString(getContext().getPackageName());
        int tagOffset = builder.createString(tag);
        // 3 is the field count; slots 0, 1 and 2 must match the field order the reader expects.
        builder.startTable(3);
        // Created offsets are never 0, so each field is written despite the default of 0.
        builder.addOffset(0, packageName, 0);
        builder.addOffset(1, tagOffset, 0);
        builder.addOffset(2, nameVector, 0);
        builder.finish(builder.endTable());
        // sizedByteArray copies out just the finished buffer's bytes.
        return builder.sizedByteArray();
    }

    @Override
    public byte typeId() {
        return (byte) 2;
    }
}
