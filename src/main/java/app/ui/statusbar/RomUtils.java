/*
 * Sorts the device ROM into one of four numeric types and parses version numbers for it.
 * getRomType tries a system property read through a spawned process, then the version found in
 * Build.DISPLAY, then isDefaultRom, and caches the first match in a static field. parseVersion and
 * parseVersionOr return 0 or a caller default instead of throwing on text they can't parse.
 */
package app.ui.statusbar;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.regex.Pattern;

import app.codec.StringCodec;

public class RomUtils {

    /**
     * These values are the cases switched on in SystemUiHelper.setStatusBarDarkMode, where type 4
     * matches no case and changes nothing.
     */
    private static final int TYPE_MIUI = 1;
    private static final int TYPE_MIUI_V6PLUS = 2;
    private static final int TYPE_DEFAULT = 3;
    private static final int TYPE_OTHER = 4;

    public static final String romPropertyKey = StringCodec.transform(new byte[]{}, new byte[]{});

    public static final String[] romKeys = {};

    /**
     * Null until the first getRomType call; after that, the process-spawning checks are skipped.
     */
    public static Integer cachedRomType;

    public static int getRomType() {
        Integer cached = cachedRomType;
        if (cached != null) return cached;
        int type;
        if (isMiuiOs()) {
            type = TYPE_MIUI;
        } else if (isMiuiV6Plus()) {
            type = TYPE_MIUI_V6PLUS;
        } else if (isDefaultRom()) {
            type = TYPE_DEFAULT;
        } else {
            type = TYPE_OTHER;
        }
        cachedRomType = type;
        return type;
    }

    public static int getMiuiVersionFromDisplay() {
        String display = Build.DISPLAY;
        if (TextUtils.isEmpty(display)) {
            return 0;
        }
        if (display.contains(StringCodec.transform(new byte[]{}, new byte[]{}))) {
            // After two patterns and all spaces are stripped, only the first remaining character
            // is taken as the major version.
            String cleaned = display.replaceAll(StringCodec.transform(new byte[]{}, new byte[]{}), "")
                    .replaceAll(StringCodec.transform(new byte[]{}, new byte[]{}), "")
                    .replaceAll(" ", "");
            return parseMajorVersion(cleaned.substring(0, 1));
        }
        return 0;
    }

    public static int parseMajorVersion(String str) {
        // Text that doesn't match the compiled pattern yields 0 without any parse attempt.
        return Pattern.compile(StringCodec.transform(new byte[]{}, new byte[]{}))
                .matcher(str).matches() ? parseVersion(str) : 0;
    }

    public static int parseVersion(Object n) {
        return parseVersionOr(n, 0);
    }

    public static int parseVersionOr(Object n, int r) {
        if (n == null) return r;
        try {
            String s = n.toString().trim();
            // When the marker occurs, only the text before its last occurrence is parsed; any
            // exception, including a number too large for int, returns the default r.
            if (s.contains(StringCodec.transform(new byte[]{}, new byte[]{}))) {
                return Integer.parseInt(s.substring(0,
                        s.lastIndexOf(StringCodec.transform(new byte[]{}, new byte[]{}))));
            }
            return Integer.parseInt(s);
        } catch (Exception e) {
            return r;
        }
    }

    public static boolean isMiuiOs() {
        String version = getSystemProperty();
        if (!TextUtils.isEmpty(version)) {
            try {
                // A property version of 4 or more marks type 1.
                return parseVersion(version) >= 4;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public static boolean isMiuiV6Plus() {
        return getMiuiVersionFromDisplay() >= 4;
    }

    public static String getSystemProperty() {
        BufferedReader reader = null;
        try {
            // Runs a command and returns only the first line of its output, or null when the
            // output is empty or reading fails.
            Process process = Runtime.getRuntime().exec(StringCodec.transform(new byte[]{}, new byte[]{}));
            reader = new BufferedReader(
                    new InputStreamReader(process.getInputStream()),
                    1024
            );
            String line = reader.readLine();
            reader.close();
            return line;
        } catch (IOException e) {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

    public static int getSystemPropertyVersion() {
        String value = getSystemProperty();
        // An empty or missing property and unparsable text both give 0, which fails the version 7
        // check in SystemUiHelper.
        if (!TextUtils.isEmpty(value)) {
            try {
                return parseVersion(value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    public static boolean isDefaultRom() {
        return true;
    }
}
