/*
 * Parses the module sync answer: a non-zero code returns false with nothing stored; otherwise each
 * module's items become cache entries sharing one timestamp, which go to CacheStore and
 * ConfigCache before the module's receivers get a name-to-value map.
 */
package app.analytics3;

import android.content.Context;

import app.sync3.SyncManager;
import app.sync3.UploadConfig;
import app.text.load.ResponseLoader;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Reads the answer to a module sync: with code 0, every module's values are stored, cached and
 * handed to the callbacks registered for the module.
 */
public final class SyncCheck extends ResponseLoader<Boolean> {
    public SyncCheck(Context context, UploadConfig.SyncRequest request) {
        super(context);
    }

    @Override
    public Boolean parse(ByteBuffer data) {
        BinaryTable root = BinaryTable.fromBuffer(data);
        if (root.getCode() != 0) {
            return Boolean.FALSE;
        }
        long time = System.currentTimeMillis();
        for (int i = 0; i < root.getCount(); i++) {
            ConfigRoot module = root.getModule(i);
            ArrayList<CacheEntry> entries = new ArrayList<>();
            // The list keeps every item, but two items with the same name leave only the later
            // value in the map.
            HashMap<String, String> values = new HashMap<>();
            for (int j = 0; j < module.getItemCount(); j++) {
                CacheEntry entry = new CacheEntry(module.getItem(j), module.getKey(), time);
                entries.add(entry);
                values.put(entry.name, entry.value);
            }
            CacheStore.updateEntries(entries);
            ConfigCache.putEntries(entries);
            // A module with no items still updates both stores with an empty list and notifies
            // with an empty map.
            SyncManager.notifyReceivers(module.getKey(), values);
        }
        return Boolean.TRUE;
    }
}
