/*
 * Reads channel data from the installed APK by finding a zip entry whose name starts with an
 * encoded prefix, then splitting that name with an encoded separator into a primary channel and a
 * list of further channels. Results are kept in static fields: the raw entry name in
 * cachedChannelString, the primary value in channel, and the list in channels, which is guarded by
 * locking on the list itself. Each getter calls loadChannels lazily while its cached value is
 * still empty.
 */
package app.appinfo;

import app.device2.NibbleCodec;

import android.content.Context;
import android.text.TextUtils;

import app.codec.StringCodec;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ApkChannelReader {

    public static String channel;
    public static String cachedChannelString;
    public static List<String> channels = new ArrayList<>(2);

    /**
     * Copies the list under its lock so callers get a snapshot; if it is empty, the APK is parsed
     * again and a RuntimeException is thrown when no channels result.
     */
    public static List<String> getChannels(Context activity) {
        List<String> result1;
        synchronized (channels) {
            result1 = new ArrayList<>(channels);
        }
        if (!result1.isEmpty()) {
            return result1;
        }
        loadChannels(activity);
        List<String> result2;
        synchronized (channels) {
            result2 = new ArrayList<>(channels);
        }
        if (result2.isEmpty()) {
            throw new RuntimeException(StringCodec.transform(new byte[]{}, new byte[]{}));
        }
        return result2;
    }

    /**
     * Returns the name of the first entry, in enumeration order, that starts with target; an empty
     * target, no match or any exception gives "", and the finally block closes the file on every
     * path.
     */
    public static String findZipEntry(String apkPath, String target) {
        if (target == null || TextUtils.isEmpty(target)) {
            return "";
        }
        ZipFile zipfile = null;
        try {
            zipfile = new ZipFile(apkPath);
            Enumeration<?> names = zipfile.entries();

            while (names.hasMoreElements()) {
                ZipEntry temp = (ZipEntry) names.nextElement();
                if (temp != null) {
                    String path = temp.getName();
                    if (path.startsWith(target)) {
                        return path;
                    }
                }
            }
            return "";
        } catch (Exception e) {
            return "";
        } finally {
            if (zipfile != null) {
                try {
                    zipfile.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Scans the APK only when nothing is cached, falls back to a decoded default, and caches
     * whatever it ends with.
     */
    public static String readChannelInfo(Context context) {
        String buglyChannel = cachedChannelString;

        if (TextUtils.isEmpty(buglyChannel)) {
            String targetPath = context.getApplicationInfo().sourceDir;
            String target = StringCodec.transform(new byte[]{}, new byte[]{});
            buglyChannel = findZipEntry(targetPath, target);
        }
        if (TextUtils.isEmpty(buglyChannel)) {
            buglyChannel = NibbleCodec.decodeToString(new byte[]{});
        }

        cachedChannelString = buglyChannel;

        return buglyChannel;
    }

    public static void loadChannels(Context context) {
        String channelInfo = readChannelInfo(context);
        if (!TextUtils.isEmpty(channelInfo)) {
            String[] pair = channelInfo.split(StringCodec.transform(new byte[]{}, new byte[]{}));

            // Needs at least three pieces: piece 0 is skipped, piece 1 becomes channel and the
            // rest form the list, so five pieces give one primary value and three list entries.
            if (pair == null || pair.length < 3) {
                return;
            }
            String mChannel = pair[1];
            if (TextUtils.isEmpty(mChannel)) {
                return;
            }
            ApkChannelReader.channel = mChannel;
            List<String> newChannels = new ArrayList<>();
            for (int i = 2; i < pair.length; i++) {
                newChannels.add(pair[i]);
            }
            synchronized (channels) {
                channels.clear();
                channels.addAll(newChannels);
            }

        }
    }

    /**
     * A decoded fallback is returned when parsing yields nothing, but it is not stored, so later
     * calls parse again.
     */
    public static String getChannel(Context activity) {
        String result = ApkChannelReader.channel;
        if (TextUtils.isEmpty(result)) {
            loadChannels(activity);
            result = ApkChannelReader.channel;
            if (TextUtils.isEmpty(result)) {
                result = StringCodec.transform(new byte[]{}, new byte[]{});
            }
        }
        return result;
    }
}
