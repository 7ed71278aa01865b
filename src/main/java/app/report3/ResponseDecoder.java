/*
 * Decodes a flat-buffer response into a CachedResponse. readHeader reads and discards a two-byte
 * short, and parse hands the buffer to decodeResponse. decodeResponse copies the content type,
 * status flags, url and status type, and puts each header entry into a new HashMap.
 */
package app.report3;

import schema.NetworkConfig;
import schema.ProviderFields;

import okio.BufferedSource;

import app.text.load.ResponseLoader;

import android.content.Context;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.HashMap;

public class ResponseDecoder extends ResponseLoader {
    public CachedResponse decodeResponse(ByteBuffer byteBuffer) {
        HashMap<String, String> hashMap;
        ProviderFields fields = ProviderFields.getRootAsProviderFields(byteBuffer);
        String contentType = fields.getContentType();
        short statusFlags = fields.getStatusFlags();
        int headerCount = fields.getHeaderCount();
        hashMap = new HashMap<>();
        // Entries are added in index order, so when two headers share a key the later value
        // replaces the earlier one; a header count of zero gives an empty map.
        for (int i = 0; i < headerCount; i++) {
            NetworkConfig header = fields.getHeader(i);
            hashMap.put(header.getKey(), header.getValue());
        }
        return new CachedResponse(hashMap, fields.getUrl(), fields.getStatusType(), contentType, statusFlags);
    }

    public ResponseDecoder(Context context) {
        super(context);
    }

    @Override
    public void readHeader(BufferedSource bufferedSource) throws IOException {
        bufferedSource.readShort();
    }

    @Override
    public Object parse(ByteBuffer byteBuffer) {
        return decodeResponse(byteBuffer);
    }
}
