/*
 * Builds Android Bundles of download event fields, with keys produced by StringCodec, and hands
 * them to AppContext.SdkFacade.dispatchEvent. Most log methods go through sendBundle, which drops
 * the event when the context is null or Sampler.isSampled rejects it; logText skips that gate and
 * needs no context. Several methods also keep a list of ids stored as one delimited preference
 * string through PrefsHelper: logDetailed adds the id, while logWithCount, logConditional, logFull
 * and logExtended remove it. logConditional only sends when isListed finds the id, so it depends
 * on an earlier logDetailed call for the same id.
 */
package app.download2;

import app.codec.StringCodec;
import app.device2.Sampler;
import app.identity.AppContext;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static methods and no fields; the only state the methods share is the preference
 * string read and written through PrefsHelper.
 */
public class EventLogger {
    /**
     * Sends four string fields: the id as decimal text, a fixed codec value, event and action. It
     * does not touch the stored id list.
     */
    public static void logBasic(Context context, long id, String event, String action) {
        Bundle bundle = new Bundle();
        bundle.putString(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), String.valueOf(id));
        bundle.putString(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), StringCodec.Codec.transform(new byte[]{}, new byte[]{}));
        bundle.putString(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), event);
        bundle.putString(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), action);
        sendBundle(context, bundle);
    }

    /**
     * Same fields as logBasic plus the long delay and one trailing string whose value is chosen by
     * flag.
     */
    public static void logTimed(Context context, long id, String event, String action, long delay, int flag) {
        Bundle bundle = new Bundle();
        bundle.putString(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), String.valueOf(id));
        bundle.putString(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), StringCodec.Codec.transform(new byte[]{}, new byte[]{}));
        bundle.putString(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), event);
        bundle.putString(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), action);
        bundle.putLong(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), delay);
        String str = StringCodec.Codec.transform(new byte[]{}, new byte[]{});
        // Only flag == 1 selects the second codec value; any other number, such as 0 or 2, keeps
        // the first.
        if (flag == 1) {
            str = StringCodec.Codec.transform(new byte[]{}, new byte[]{});
        }
        bundle.putString(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), str);
        sendBundle(context, bundle);
    }

    /**
     * count is sent as text through String.valueOf, so 3 becomes "3"; after sending, the id is
     * removed from the stored list.
     */
    public static void logWithCount(Context context, long id, int count, String event, String action) {
        Bundle bundle = new Bundle();
        bundle.putString(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), String.valueOf(id));
        bundle.putString(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), StringCodec.Codec.transform(new byte[]{}, new byte[]{}));
        bundle.putString(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), String.valueOf(count));
        bundle.putString(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), event);
        bundle.putString(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), action);
        sendBundle(context, bundle);
        // Runs whether or not sendBundle dispatched anything, since sendBundle returns no result,
        // so the list changes even for events dropped by sampling.
        updateIdList(context, id, false);
    }

    /**
     * Re-reads and parses the stored string on every call instead of caching it, so the answer
     * reflects the latest updateIdList write. A missing or empty setting gives an empty list and
     * therefore false.
     */
    public static boolean isListed(Context context, long id) {
        String setting = PrefsHelper.getSetting(context, StringCodec.Codec.transform(new byte[]{}, new byte[]{}), "");
        List<Long> ids = new ArrayList<>();
        if (!TextUtils.isEmpty(setting)) {
            // Each nonempty piece must parse as a long; otherwise Long.parseLong throws
            // NumberFormatException, which reaches the caller, including logConditional.
            String[] parts = setting.split(StringCodec.Codec.transform(new byte[]{111}, new byte[]{}));
            if (parts != null) {
                for (int i = 0; i < parts.length; i++) {
                    if (!TextUtils.isEmpty(parts[i])) {
                        ids.add(Long.parseLong(parts[i]));
                    }
                }
            }
        }
        // contains compares boxed Long values with equals, so numeric equality decides the match.
        return ids.contains(id);
    }

    /**
     * The only method here that adds the id to the stored list, which is what lets a later
     * logConditional for that id send. flag picks the trailing string as in logTimed.
     */
    public static void logDetailed(Context context, long id, String event, String action, String extra, int flag, long dead) {
        Bundle bundle = new Bundle();
        bundle.putString(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), String.valueOf(id));
        bundle.putString(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), StringCodec.Codec.transform(new byte[]{}, new byte[]{}));
        bundle.putString(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), event);
        bundle.putString(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), action);
        bundle.putString(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), extra);
        bundle.putLong(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), dead);
        String str = StringCodec.Codec.transform(new byte[]{}, new byte[]{});
        if (flag == 1) {
            str = StringCodec.Codec.transform(new byte[]{}, new byte[]{});
        }
        bundle.putString(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), str);
        sendBundle(context, bundle);
        // Adds without checking for an existing entry, so two calls for the same id leave it in
        // the list twice.
        updateIdList(context, id, true);
    }

    /**
     * Returns before building anything, sending or touching the list when the id is not listed.
     * Here count, not flag, selects the trailing string, while flag is stored as an int and flag2
     * as text.
     */
    public static void logConditional(Context context, long id, String event, long delay, long dead, double value, int flag, int flag2, String extra, String custom, int count) {
        if (!isListed(context, id)) return;
        Bundle bundle = new Bundle();
        bundle.putString(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), String.valueOf(id));
        bundle.putString(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), StringCodec.Codec.transform(new byte[]{}, new byte[]{}));
        bundle.putString(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), event);
        bundle.putLong(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), delay);
        bundle.putLong(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), dead);
        bundle.putString(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), String.valueOf(flag2));
        bundle.putDouble(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), value);
        bundle.putInt(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), flag);
        bundle.putString(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), extra);
        bundle.putString(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), custom);
        String str = StringCodec.Codec.transform(new byte[]{}, new byte[]{});
        // count == 1 picks the second codec value; every other count keeps the first.
        if (count == 1) {
            str = StringCodec.Codec.transform(new byte[]{}, new byte[]{});
        }
        bundle.putString(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), str);
        sendBundle(context, bundle);
        // The same id that passed the isListed check is removed after sending, so a second call
        // for it returns early unless logDetailed lists it again.
        updateIdList(context, id, false);
    }

    public static void logSimple(Context context, long id, String event, String action) {
        Bundle bundle = new Bundle();
        bundle.putString(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), String.valueOf(id));
        bundle.putString(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), StringCodec.Codec.transform(new byte[]{}, new byte[]{}));
        bundle.putString(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), event);
        bundle.putString(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), action);
        sendBundle(context, bundle);
    }

    /**
     * code is sent as text and also decides whether cost is included.
     */
    public static void logFull(Context context, long id, int code, String event, String action, String extra, long delay, long cost, int flag) {
        Bundle bundle = new Bundle();
        bundle.putString(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), String.valueOf(id));
        bundle.putString(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), String.valueOf(code));
        bundle.putString(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), StringCodec.Codec.transform(new byte[]{}, new byte[]{}));
        bundle.putString(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), event);
        bundle.putString(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), action);
        bundle.putString(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), extra);
        bundle.putLong(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), delay);
        // For code 200 the cost field is left out entirely; for any other code it is added, so
        // code 500 with cost 1200 puts 1200 under its key.
        if (code != 200) {
            bundle.putLong(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), cost);
        }
        String str = StringCodec.Codec.transform(new byte[]{}, new byte[]{});
        if (flag == 1) {
            str = StringCodec.Codec.transform(new byte[]{}, new byte[]{});
        }
        bundle.putString(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), str);
        sendBundle(context, bundle);
        updateIdList(context, id, false);
    }

    // Adds the id to or removes it from the stored, separator-joined id list.
    public static void updateIdList(Context context, long id, boolean searchable) {
        // Starts from an empty default, so the first call on a fresh install works on an empty
        // list.
        String setting = PrefsHelper.getSetting(context, StringCodec.Codec.transform(new byte[]{}, new byte[]{}), "");
        List<Long> ids = new ArrayList<>();
        if (!TextUtils.isEmpty(setting)) {
            String[] parts = setting.split(StringCodec.Codec.transform(new byte[]{}, new byte[]{}));
            if (parts != null) {
                for (int i = 0; i < parts.length; i++) {
                    if (!TextUtils.isEmpty(parts[i])) {
                        ids.add(Long.parseLong(parts[i]));
                    }
                }
            }
        }
        Long boxedId = id;
        if (searchable) {
            ids.add(boxedId);
        } else {
            // List.remove(Object) deletes only the first equal element: if 7 was added twice the
            // list becomes [7], and isListed still reports true.
            ids.remove(boxedId);
        }
        // Rebuilds the string by appending each id followed by the separator, so nonempty output
        // always ends with one; for ids 5 and 9 it is 5, separator, 9, separator. An emptied list
        // writes "", which isListed reads as no ids.
        String newSetting = "";
        for (int i = 0; i < ids.size(); i++) {
            newSetting += ids.get(i) + StringCodec.Codec.transform(new byte[]{}, new byte[]{});
        }
        PrefsHelper.putSetting(context, StringCodec.Codec.transform(new byte[]{}, new byte[]{}), newSetting);
    }

    /**
     * Null or empty text is ignored. Otherwise it dispatches directly with its own event number,
     * so it is not subject to the sampling check in sendBundle.
     */
    public static void logText(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), StringCodec.Codec.transform(new byte[]{}, new byte[]{}));
        bundle.putString(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), str);
        AppContext.SdkFacade.dispatchEvent(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), 67247477, bundle);
    }

    /**
     * Shared gate for every context-based log method. The sampling decision takes
     * CacheConfig.getMaxAttempts(context) as its argument, and a rejected or null context means
     * the bundle is discarded with no error.
     */
    public static void sendBundle(Context context, Bundle bundle) {
        if (context == null || !Sampler.isSampled(context, CacheConfig.getMaxAttempts(context))) {
            return;
        }
        AppContext.SdkFacade.dispatchEvent(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), 67240821, bundle);
    }

    /**
     * Sends fields like logConditional but without the isListed check and without the flag2 text
     * field; here flag2 instead picks the trailing string, while flag is stored as an int.
     */
    public static void logExtended(Context context, long id, String event, long delay, long cost, double value, int flag, int flag2, String detail, String custom) {
        Bundle bundle = new Bundle();
        bundle.putString(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), String.valueOf(id));
        bundle.putString(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), StringCodec.Codec.transform(new byte[]{}, new byte[]{}));
        bundle.putString(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), event);
        bundle.putLong(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), delay);
        bundle.putLong(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), cost);
        bundle.putDouble(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), value);
        bundle.putInt(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), flag);
        bundle.putString(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), detail);
        bundle.putString(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), custom);
        String str = StringCodec.Codec.transform(new byte[]{}, new byte[]{});
        if (flag2 == 1) {
            str = StringCodec.Codec.transform(new byte[]{}, new byte[]{});
        }
        bundle.putString(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), str);
        sendBundle(context, bundle);
        // Removes the id after sending, as logWithCount and logFull do.
        updateIdList(context, id, false);
    }
}
