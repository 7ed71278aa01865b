/*
 * Stores one download record per URL in a preferences file named by the URL plus a fixed suffix,
 * reached through RemotePrefs. saveRecord packs every field, a hash of the record and the current
 * time into a Bundle and hands it to RemotePrefs.sendEvent. loadRecord reads the whole file back,
 * substitutes defaults for absent fields and rebuilds a DownloadInfo. The single-field getters and
 * touch address the same file through withSuffix. When RemotePrefs throws, loadRecord and
 * deleteRecord use the local SharedPreferences file of that name instead.
 */
package app.download3;

import app.device2.ByteStrings;
import app.device2.DigestUtils;

import app.codec.StringCodec;
import app.ipc.RemotePrefs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Persistence layer for download metadata, one preferences file per URL.
 * Reading and clearing fall back to local SharedPreferences when RemotePrefs fails.
 */
@SuppressLint("LongLogTag")
public class RecordStore {

    /**
     * Reads one int field from the URL's file; -1 when it is absent.
     */
    public static int getIntValue(Context context, String url) {
        return RemotePrefs.getInt(context, withSuffix(url),
                StringCodec.transform(new byte[]{}, new byte[]{}), -1);
    }

    /**
     * Reads one string field from the URL's file; null when it is absent.
     */
    public static String getStringValue(Context context, String url) {
        return RemotePrefs.getString(context, withSuffix(url),
                StringCodec.transform(new byte[]{}, new byte[]{}), null);
    }

    /**
     * Reads one long field from the URL's file; -1L when it is absent.
     */
    public static long getLongValue(Context context, String url) {
        return RemotePrefs.getLong(context, withSuffix(url),
                StringCodec.transform(new byte[]{}, new byte[]{}), -1L);
    }

    /**
     * Persists all fields of a DownloadInfo, its hash and the current time.
     */
    public static void saveRecord(Context context, DownloadInfo record) {
        // Each field goes under its own key from StringCodec; these keys must match the ones
        // loadRecord reads for values to round-trip.
        String url = withSuffix(record.url);
        Bundle bundle = new Bundle();
        bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), record.url);
        bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), record.savePath);
        bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), record.description);
        bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), record.etag);
        bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), record.userAgent);
        bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), record.checksum);
        bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), record.referer);
        bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), record.mimeType);
        bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), record.title);
        bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), record.extra);
        bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), record.notifyText);
        bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), record.fileName);
        bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), record.cookie);
        bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), record.destination);
        bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), record.tag);
        bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), record.packageName);
        // The hash is computed from this same record and stored next to the fields it covers.
        bundle.putString(StringCodec.transform(new byte[]{}, new byte[]{}), hashRecord(record));
        bundle.putInt(StringCodec.transform(new byte[]{}, new byte[]{}), record.status);
        bundle.putInt(StringCodec.transform(new byte[]{}, new byte[]{}), record.flags);
        bundle.putInt(StringCodec.transform(new byte[]{}, new byte[]{}), record.maxRetries);
        // Save time taken from the wall clock at the moment of the call.
        bundle.putLong(StringCodec.transform(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        RemotePrefs.sendEvent(context, url, bundle);
    }

    /**
     * Like getIntValue but returns Integer.MIN_VALUE when the field is absent, the same default
     * loadRecord gives a missing status.
     */
    public static int getIntOrMin(Context context, String url) {
        return RemotePrefs.getInt(context, withSuffix(url),
                StringCodec.transform(new byte[]{}, new byte[]{}), Integer.MIN_VALUE);
    }

    /**
     * Writes the current time into the record's preferences.
     */
    public static void touch(Context context, String url) {
        RemotePrefs.putLong(context, withSuffix(url),
                StringCodec.transform(new byte[]{}, new byte[]{}), System.currentTimeMillis());
    }

    /**
     * Loads a complete DownloadInfo.
     * Tries RemotePrefs first, falls back to local SharedPreferences.
     */
    public static DownloadInfo loadRecord(Context context, String url) {
        String key = withSuffix(url);
        Map all;
        try {
            // Any exception from the remote read triggers the local fallback; an exception in the
            // fallback itself propagates.
            all = RemotePrefs.readAllPrefs(context, key);
        } catch (Exception e) {
            all = context.getSharedPreferences(key, Context.MODE_PRIVATE).getAll();
        }
        // A null map is replaced by an empty one, so every lookup below falls through to its
        // default.
        Map record = all != null ? all : new HashMap();

        // Each cast throws ClassCastException if the stored value has another type. A missing key
        // gives Integer.MIN_VALUE here, -1 for the other ints, an empty string for strings and 0
        // for the time.
        Integer statusValue = (Integer) record.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        int status = statusValue != null ? statusValue : Integer.MIN_VALUE;

        String savePath = (String) record.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        savePath = savePath != null ? savePath : "";

        Integer maxRetriesValue = (Integer) record.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        int maxRetries = maxRetriesValue != null ? maxRetriesValue : -1;

        String checksum = (String) record.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        checksum = checksum != null ? checksum : "";

        String userAgent = (String) record.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        userAgent = userAgent != null ? userAgent : "";

        Integer flagsValue = (Integer) record.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        int flags = flagsValue != null ? flagsValue : -1;

        String referer = (String) record.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        referer = referer != null ? referer : "";

        String fileName = (String) record.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        fileName = fileName != null ? fileName : "";

        String notifyText = (String) record.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        notifyText = notifyText != null ? notifyText : "";

        String mimeType = (String) record.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        mimeType = mimeType != null ? mimeType : "";

        String etag = (String) record.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        etag = etag != null ? etag : "";

        String description = (String) record.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        description = description != null ? description : "";

        String extra = (String) record.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        extra = extra != null ? extra : "";

        String title = (String) record.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        title = title != null ? title : "";

        String destination = (String) record.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        destination = destination != null ? destination : "";

        String cookie = (String) record.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        cookie = cookie != null ? cookie : "";

        String packageName = (String) record.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        packageName = packageName != null ? packageName : "";

        String tag = (String) record.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        tag = tag != null ? tag : "";

        Long createTimeValue = (Long) record.get(StringCodec.transform(new byte[]{}, new byte[]{}));
        long createTime = createTimeValue != null ? createTimeValue : 0L;

        // The url comes from the argument, not the stored map, and title is read back although
        // hashRecord leaves it out.
        return new DownloadInfo(url, savePath, status, fileName, maxRetries,
                userAgent, referer, checksum, description, mimeType, title,
                extra, notifyText, cookie, destination, tag, packageName,
                etag, flags, createTime);
    }

    /**
     * Clears all registry fields for a given URL.
     */
    public static void deleteRecord(Context context, String url) {
        String key = withSuffix(url);
        try {
            // On any exception the same-named local file is cleared instead, with apply() writing
            // asynchronously.
            RemotePrefs.clearPrefs(context, key);
        } catch (Exception e) {
            context.getSharedPreferences(key, Context.MODE_PRIVATE).edit().clear().apply();
        }
    }

    /**
     * Computes a hash of the concatenated download info fields (the title is not included).
     */
    public static String hashRecord(DownloadInfo record) {
        // Fields are appended in a fixed order with no separators, url and title excluded. For
        // savePath /d, status 2 and maxRetries 3 the text begins /d23. Changing the order or the
        // field set changes every hash and so every PrefsStore key built from one.
        StringBuilder sb = new StringBuilder();
        sb.append(record.savePath);
        sb.append(record.status);
        sb.append(record.maxRetries);
        sb.append(record.description);
        sb.append(record.etag);
        sb.append(record.userAgent);
        sb.append(record.checksum);
        sb.append(record.mimeType);
        sb.append(record.extra);
        sb.append(record.notifyText);
        sb.append(record.fileName);
        sb.append(record.cookie);
        sb.append(record.destination);
        sb.append(record.tag);
        sb.append(record.packageName);
        // getBytes uses the platform default charset; the digest name comes from StringCodec and
        // ByteStrings turns the digest bytes into text.
        byte[] hash = DigestUtils.digestBytes(StringCodec.transform(new byte[]{}, new byte[]{}), sb.toString().getBytes());
        return ByteStrings.bytesToString(hash);
    }

    public static String withSuffix(String url) {
        // Appends a fixed suffix, giving the file name every method in this class uses for the
        // URL.
        return url + StringCodec.transform(new byte[]{}, new byte[]{});
    }
}
