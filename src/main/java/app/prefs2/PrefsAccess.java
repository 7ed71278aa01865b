/*
 * Gives access to two preference stores, each named with the current process name followed by two
 * suffixes from StringCodec, so each process gets its own files. All four accessors rebuild the
 * name on every call and go through InMemoryPreferences.getInstanceDefault with the SDK context.
 * The editor variants call edit on the same store.
 */
package app.prefs2;

import app.codec.StringCodec;
import app.device2.ProcessUtils;
import app.identity.SdkFacade;
import app.prefs.InMemoryPreferences;

import android.content.SharedPreferences;

public class PrefsAccess {
    public static String buildPrefsName() {
        String process = ProcessUtils.getProcessName();
        // Java string concatenation turns a null process name into the text "null" here rather
        // than throwing.
        return process + StringCodec.transform(new byte[]{}, new byte[]{}) + StringCodec.transform(new byte[]{}, new byte[]{});
    }

    public static String buildDefaultPrefsName() {
        String process = ProcessUtils.getProcessName();
        return process + StringCodec.transform(new byte[]{}, new byte[]{}) + StringCodec.transform(new byte[]{}, new byte[]{});
    }

    public static SharedPreferences getPrefs() {
        String name = buildPrefsName();
        return InMemoryPreferences.getInstanceDefault(SdkFacade.getContext(), name);
    }

    public static SharedPreferences getDefaultPrefs() {
         String name = buildDefaultPrefsName();
         return InMemoryPreferences.getInstanceDefault(SdkFacade.getContext(), name);
    }

    /**
     * Each call returns a new editor from edit; changes are saved only after commit or apply is
     * called on that editor.
     */
    public static SharedPreferences.Editor getEditor() {
        String name = buildPrefsName();
        return InMemoryPreferences.getInstanceDefault(SdkFacade.getContext(), name).edit();
    }

    public static SharedPreferences.Editor getDefaultEditor() {
         String name = buildDefaultPrefsName();
         return InMemoryPreferences.getInstanceDefault(SdkFacade.getContext(), name).edit();
    }

}
