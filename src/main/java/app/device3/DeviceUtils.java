/*
 * Works out which ROM family the device runs by probing a fixed series of system properties
 * through a shell command, and caches the answer in static fields. It also resets the requested
 * orientation of translucent activities on API level 26 through reflection. isRom fills romName
 * and romValue on its first call and answers later calls from that cache, using readSystemProperty
 * for each probe. fixOrientationOnOreo chains isTranslucent, which reads the theme attributes and
 * passes them to a hidden ActivityInfo method, with resetOrientation, which changes the activity's
 * own ActivityInfo in place.
 */
package app.device3;

import codec.StringCodec;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class DeviceUtils {
    /**
     * Value found while detecting the ROM, set only as a side effect of isRom, so it is null until
     * isRom has run once.
     */
    public static String romValue;
    /**
     * Cached family name; once it is non-null, isRom compares against it and never probes again.
     */
    public static String romName;
    /**
     * Family names compared with romName; DISPLAY_ROM_NAME is also searched for inside the
     * upper-cased build display string.
     */
    public static final String FIRST_ROM_NAME = StringCodec.delegate(new byte[]{}, new byte[]{});
    public static final String SECOND_ROM_NAME = StringCodec.delegate(new byte[]{}, new byte[]{});
    public static final String DISPLAY_ROM_NAME = StringCodec.delegate(new byte[]{}, new byte[]{});
    public static final String THIRD_ROM_NAME = StringCodec.delegate(new byte[]{}, new byte[]{});
    public static final String FIFTH_ROM_NAME = StringCodec.delegate(new byte[]{}, new byte[]{});
    public static final String FOURTH_ROM_NAME = StringCodec.delegate(new byte[]{}, new byte[]{});
    public static final String EXTRA_ROM_NAME = StringCodec.delegate(new byte[]{}, new byte[]{});
    /**
     * Property names probed in the order FIRST, SECOND, THIRD, FOURTH, FIFTH, each paired with the
     * ROM name of the same ordinal.
     */
    public static final String FIRST_ROM_PROPERTY = StringCodec.delegate(new byte[]{}, new byte[]{});
    public static final String SECOND_ROM_PROPERTY = StringCodec.delegate(new byte[]{}, new byte[]{});
    public static final String THIRD_ROM_PROPERTY = StringCodec.delegate(new byte[]{}, new byte[]{});
    public static final String FIFTH_ROM_PROPERTY = StringCodec.delegate(new byte[]{}, new byte[]{});
    public static final String FOURTH_ROM_PROPERTY = StringCodec.delegate(new byte[]{}, new byte[]{});

    public static boolean isRomPrimary() {
        return isRom(DeviceUtils.FIRST_ROM_NAME);
    }

    /**
     * True only when detection reached the build display fallback, because no property branch sets
     * DISPLAY_ROM_NAME.
     */
    public static boolean isRomSecondary() {
        return isRom(DeviceUtils.DISPLAY_ROM_NAME);
    }

    /**
     * Return whether the rom is special.
     *
     * @param rom The name of rom.
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static boolean isRom(final String rom) {
        if (romName != null) {
            return romName.equals(rom);
        }

        // Each condition assigns romValue before testing it, so a null or empty probe falls
        // through to the next property. The first non-empty one wins: if THIRD and FIFTH both
        // answer, romName becomes THIRD_ROM_NAME.
        if (!TextUtils.isEmpty(romValue = readSystemProperty(FIRST_ROM_PROPERTY))) {
            romName = FIRST_ROM_NAME;
        } else if (!TextUtils.isEmpty(romValue = readSystemProperty(SECOND_ROM_PROPERTY))) {
            romName = SECOND_ROM_NAME;
        } else if (!TextUtils.isEmpty(romValue = readSystemProperty(THIRD_ROM_PROPERTY))) {
            romName = THIRD_ROM_NAME;
        } else if (!TextUtils.isEmpty(romValue = readSystemProperty(FOURTH_ROM_PROPERTY))) {
            romName = FOURTH_ROM_NAME;
        } else if (!TextUtils.isEmpty(romValue = readSystemProperty(FIFTH_ROM_PROPERTY))) {
            romName = FIFTH_ROM_NAME;
        } else {
            // Reached only when all five probes come back null or empty; the display string is
            // upper-cased before the substring test.
            romValue = Build.DISPLAY;
            if (romValue.toUpperCase().contains(DISPLAY_ROM_NAME)) {
                romName = DISPLAY_ROM_NAME;
            } else {
                // With no match, romName falls back to the upper-cased manufacturer, so isRom(rom)
                // is then true only for that exact upper-case text.
                romValue = StringCodec.delegate(new byte[]{}, new byte[]{});
                romName = Build.MANUFACTURER.toUpperCase();
            }
        }
        return romName.equals(rom);
    }

    /**
     * Reads the activity's styled attributes and checks them through a hidden ActivityInfo method.
     *
     * @param activity activity
     * @return the result of the check, or false if the reflection fails
     */
    public static boolean isTranslucent(final Activity activity) {
        boolean isTranslucent = false;
        try {
            // Loads an int array from a static field of a class found by name and asks the
            // activity's theme for those attributes.
            TypedArray array = activity.obtainStyledAttributes((int[]) Class.forName(StringCodec.delegate(new byte[]{}, new byte[]{}))
                    .getField(StringCodec.delegate(new byte[]{}, new byte[]{})).get(null));
            // Looked up by name with one TypedArray parameter and invoked with a null receiver,
            // i.e. as a static method. Any failure, such as a missing class, field or method or a
            // bad cast, leaves the result false.
            Method method = ActivityInfo.class.getMethod(StringCodec.delegate(new byte[]{}, new byte[]{}), TypedArray.class);
            method.setAccessible(true);
            isTranslucent = (Boolean) method.invoke(null, array);
            method.setAccessible(false);
        } catch (Exception ignore) {
        }
        return isTranslucent;
    }

    public static String readSystemProperty(String propName) {
        BufferedReader br = null;
        try {
            // Runs a fixed command prefix followed by propName and returns only the first output
            // line; readLine gives null on empty output. Only IOException is caught, and the
            // finally block closes the reader on every path.
            Process process = Runtime.getRuntime().exec(StringCodec.delegate(new byte[]{}, new byte[]{}) + propName);
            br = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            return br.readLine();
        } catch (IOException ignore) {
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Resets the screen orientation of translucent activities on API level 26.
     *
     * @param activity activity
     */
    public static void fixOrientationOnOreo(Activity activity) {
        // Applies only on exactly API level 26, and only when the theme check reports a
        // translucent activity.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucent(activity)) {
            resetOrientation(activity);
        }
    }

    /**
     * Sets the activity's requested orientation back to unspecified through reflection.
     *
     * @param activity activity
     */
    public static void resetOrientation(Activity activity) {
        try {
            // Reads a private field declared on Activity that holds this activity's ActivityInfo,
            // then changes screenOrientation on that object in place. Errors are swallowed, which
            // leaves the orientation unchanged.
            Field field = Activity.class.getDeclaredField(StringCodec.delegate(new byte[]{}, new byte[]{}));
            field.setAccessible(true);
            ActivityInfo activityInfo = (ActivityInfo) field.get(activity);
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        } catch (Exception ignore) {
        }
    }
}
