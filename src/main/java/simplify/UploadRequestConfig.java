/*
 * Builds the upload request for one event batch. It takes the address from the provider and the
 * body from the batch's JSON with "flush_type" added, and the compression settings go to the
 * CompressedRequestBody base class.
 */
package simplify;

import android.content.Context;

import app.analytics6.ReflectiveProvider;
import app.network.CompressedRequestBody;

import org.json.JSONException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** Posts one event batch, deflated and framed, to the event log's upload address. */
public class UploadRequestConfig extends CompressedRequestBody {
    public final ReflectiveProvider provider;
    public final NotificationGroups groups;
    public final int flushType;

    public UploadRequestConfig(Context context, ReflectiveProvider provider, NotificationGroups groups, int flushType) {
        super(context, "event_log");
        this.provider = provider;
        this.groups = groups;
        this.flushType = flushType;
    }

    /**
     * Has the same result as getUrlString, which is null when there is no provider.
     */
    public String getUrl() {
        return getUrlString();
    }

    @Override
    public String getUrlString() {
        return provider != null ? provider.getUploadUrl() : null;
    }

    @Override
    public byte[] readRawBytes() throws IOException {
        try {
            // Serializes the batch, adds "flush_type" to that fresh object, and encodes it as
            // UTF-8. A type of 2, for example, adds "flush_type":2 next to "info", "type" and
            // "events".
            return groups.toJson().put("flush_type", flushType).toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            // Wraps a JSON failure in an IOException, so callers handle a single checked exception
            // type for the body.
            throw new IOException(e);
        }
    }

    @Override
    public byte compressionMethod() {
        // These two bytes are handed to the base class as its compression method and level.
        return (byte) 6;
    }

    @Override
    public byte compressionLevel() {
        return (byte) 101;
    }
}
