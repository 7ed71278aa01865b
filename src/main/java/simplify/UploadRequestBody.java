package simplify;

import android.content.Context;

import app.text.load.ResponseLoader;

import java.nio.ByteBuffer;

/** Reads the server's answer to an event batch: its first byte is the result code. */
public class UploadRequestBody extends ResponseLoader<Integer> {
    public final NotificationGroups groups;

    public UploadRequestBody(Context context, NotificationGroups groups) {
        super(context);
        this.groups = groups;
    }

    @Override
    public Integer parse(ByteBuffer data) {
        return data.hasRemaining() ? (int) data.get() : 0;
    }
}
