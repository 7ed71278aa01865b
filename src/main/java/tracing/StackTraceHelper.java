/*
 * Returns the user's locale at a given place in their preference list, through one shared
 * instance.
 */
package tracing;

import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

/** The user's preferred locales, first one on older systems. */
public final class StackTraceHelper {
    private static final StackTraceHelper INSTANCE = new StackTraceHelper();

    public static StackTraceHelper getInstance() {
        return INSTANCE;
    }

    public Locale getEntry(int index) {
        // From API 24, index picks from the user's ordered locale list, with 0 as the top choice.
        // Below 24, the index is ignored and the single default locale is returned.
        return Build.VERSION.SDK_INT >= 24 ? LocaleList.getDefault().get(index) : Locale.getDefault();
    }
}
