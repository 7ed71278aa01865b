/*
 * Helpers for Android Bundle handling: copyBundle walks a source Bundle and hands every entry to
 * AppConfig.EventRecord.copyValue, and a set of instanceof checks sorts values into string, list,
 * floating point, integer and boolean groups.
 */
package app.support;

import app.codec.StringCodec;
import app.config.AppConfig;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;

public class BundleUtils {
    /**
     * The five key strings are computed once, when the class is first loaded, through
     * StringCodec.Codec.transform.
     */
    public static final String keyOne = StringCodec.Codec.transform(new byte[]{}, new byte[]{});
    public static final String keyTwo = StringCodec.Codec.transform(new byte[]{}, new byte[]{});
    public static final String keyThree = StringCodec.Codec.transform(new byte[]{}, new byte[]{});
    public static final String keyFour = StringCodec.Codec.transform(new byte[]{}, new byte[]{});
    public static final String keyFive = StringCodec.Codec.transform(new byte[]{}, new byte[]{});

    /**
     * Each key of source is visited once; copyValue receives both Bundles and decides how the
     * value lands in target.
     */
    public static void copyBundle(Bundle target, Bundle source) {
        Iterator<String> it = source.keySet().iterator();
        while (it.hasNext()) {
            String next = it.next();
            AppConfig.EventRecord.copyValue(next, source.get(next), target, source);
        }
    }

    /**
     * 判断是否是string类型
     * @param obj obj
     * @return boolean
     */
    public static boolean isString(Object obj) {
        return obj instanceof String;
    }

    /**
     * 判断Object是否是 list
     * @param obj obj
     * @return boolean
     */
    public static boolean isArrayList(Object obj) {
        return obj instanceof ArrayList;
    }

    /**
     * 判断Object是否是浮点型
     * @param obj obj
     * @return boolean
     */
    public static boolean isFloatingPoint(Object obj) {
        // Only boxed Double and Float count; a null obj fails both instanceof tests and yields
        // false.
        if (obj instanceof Double) {
            return true;
        }
        return obj instanceof Float;
    }

    /**
     * 判断Object是否是整型
     * @param obj obj
     * @return boolean
     */
    public static boolean isInteger(Object obj) {
        // Integer and Long both count, so 5L returns true, while Short and Byte values return
        // false.
        if (obj instanceof Integer) {
            return true;
        }
        return obj instanceof Long;
    }

    /**
     * 判断Object是否是Boolean类型
     * @param obj obj
     * @return boolean
     */
    public static boolean isBoolean(Object obj) {
        return obj instanceof Boolean;
    }

    public static void recordEvent(int eventId, String value) {
    }
}
