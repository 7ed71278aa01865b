/*
 * Decides whether the device counts as rooted by running four vendor-specific probes in a fixed
 * order and answering true as soon as one of them does. Each probe first compares
 * Build.MANUFACTURER with its own decoded vendor string through StringSearchKt.equals with a true
 * flag, and returns false on a mismatch. The three reflective probes load a class and call a
 * method by decoded names, and any exception they raise ends as false.
 */
package app.device3;

import app.codec.Codec;

import text.StringSearchKt;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public final class RootDetector {

    public static final RootDetector INSTANCE = new RootDetector();

    /**
     * Decoded once, during class initialization: _vendor_a gates checkSystemFeature, _vendor_b
     * checkReflectionFlag, _vendor_c checkBuildClass and _vendor_d checkSystemPropertyInt.
     */
    public static final String _vendor_a = Codec.decode(new byte[] {}, new byte[] {});
    public static final String _vendor_b = Codec.decode(new byte[] {}, new byte[] {});
    public static final String _vendor_c = Codec.decode(new byte[] {}, new byte[] {});
    
    public static final String _vendor_d = Codec.decode(new byte[] {}, new byte[] {});

    public static final boolean isRooted(Context c) {
        // The two instance probes are reached through the singleton, while the static ones need no
        // receiver.
        RootDetector detector = INSTANCE;
        // Only the first probe that returns true is decisive; when all four return false, the
        // result is false.
        if (checkSystemFeature(c)) return true;
        if (checkReflectionFlag(c)) return true;
        if (detector.checkBuildClass(c)) return true;
        if (detector.checkSystemPropertyInt()) return true;
        return false;
    }

    public static final boolean checkSystemFeature(Context c) {

        /*
         * Only checked when the manufacturer matches.
         */
        if (StringSearchKt.equals(_vendor_a, Build.MANUFACTURER, true) == false)
            return false;

        PackageManager pm = c.getPackageManager();
        return pm.hasSystemFeature(Codec.decode(new byte[] {}, new byte[] {}));
    }

    public static final boolean checkReflectionFlag(Context c) {

        /*
         * Only checked when the manufacturer matches.
         */
        if (StringSearchKt.equals(_vendor_b, Build.MANUFACTURER, true) == false)
            return false;

        boolean isRooted = false;
        ClassLoader classLoader;
        Class clazz;
        Object result;

        try {
            classLoader = c.getClassLoader();
            clazz      = classLoader.loadClass(Codec.decode(new byte[] {}, new byte[] {}));

            // Invokes a public method that takes one int, passing 32. The receiver given to invoke
            // is ignored for a static method; for a non-static one the call throws, which is
            // caught and leaves false.
            result = clazz.getMethod(Codec.decode(new byte[] {}, new byte[] {}), Integer.TYPE).invoke(clazz, 32);
            // A null or non-Boolean result throws here, is caught, and leaves isRooted false.
            isRooted = (boolean) result;
        } catch (Exception e) {
        }

        return isRooted;
    }

    public final boolean checkBuildClass(Context c) {

        /*
         * Only checked when the manufacturer matches.
         */
        if (StringSearchKt.equals(_vendor_c, Build.MANUFACTURER, true) == false)
            return false;

        boolean isRooted = false;
        ClassLoader classLoader;
        Class clazz;
        Object result;

        try {
            classLoader = c.getClassLoader();
            clazz = classLoader.loadClass(Codec.decode(new byte[] {}, new byte[] {}));

            // Same pattern as checkReflectionFlag, but with a no-argument method whose Boolean
            // result is used as is.
            result = clazz.getMethod(Codec.decode(new byte[] {}, new byte[] {})).invoke(clazz);
            isRooted = (boolean) result;
        } catch (Exception e) {
        }
        return isRooted;
    }

    public final boolean checkSystemPropertyInt() {
        if (StringSearchKt.equals(_vendor_d, Build.MANUFACTURER, true) == false)
            return false;

        boolean isRooted = false;
        Class clazz;
        Object result;

        try {

            // Class.forName resolves through this class's own loader, unlike the Context loader
            // used by the other two reflective probes.
            clazz  = Class.forName(Codec.decode(new byte[] {}, new byte[] {}));

            // Calls a method taking a String and an int, passing a decoded string and 0. Only a
            // returned value of exactly 1 counts as rooted, so 0 or 2 both give false.
            result = clazz.getMethod(Codec.decode(new byte[] {}, new byte[] {}), String.class, Integer.TYPE).invoke(clazz, Codec.decode(new byte[] {}, new byte[] {}), 0);

            isRooted = ((int) result == 1);
        } catch (Exception e) {
        }

        return isRooted;
    }
}
