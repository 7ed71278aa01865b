/*
 * Builds the body of a config request as a two-slot FlatBuffer table holding the package name and
 * the tag taken from the task at construction; DeviceInfoBridge frames and sends it.
 */
package app.analytics3;

import android.content.Context;

import app.sync3.UploadConfig;

import com.google.flatbuffers.FlatBufferBuilder;

/** Asks for the remote config of the app's package, carrying the sync's tag. */
public final class ConfigLoader extends DeviceInfoBridge {
    public final String tag;

    public ConfigLoader(Context context, UploadConfig task, UploadConfig.SyncRequest request) {
        super(context, "CF", task);
        this.tag = task.getTag();
    }

    @Override
    public byte[] encode() {
        FlatBufferBuilder builder = new FlatBufferBuilder();
        // Both strings are created before startTable because a FlatBufferBuilder can't build a
        // string while a table is open.
        int packageName = builder.createString(getContext().getPackageName());
        int tagOffset = builder.createString(tag);
        builder.startTable(2);
        builder.addOffset(0, packageName, 0);
        builder.addOffset(1, tagOffset, 0);
        builder.finish(builder.endTable());
        return builder.sizedByteArray();
    }

    @Override
    public byte typeId() {
        return (byte) 1;
    }
}
