/*
 * Base class for components that wait until the condition given by isEnabled holds, and listen to
 * a named SharedPreferences file until then. If the condition already holds, start2 runs onStart
 * directly. Otherwise it runs prepare on a new background-priority thread, then detaches or
 * attaches the listener depending on isEnabled. The running flag stops overlapping start2 calls
 * from starting a second worker. The registered flag, guarded by the instance monitor, keeps
 * registering and unregistering paired.
 */
package app.connectivity2;

import app.identity.SdkFacade;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Process;
import android.text.TextUtils;

public abstract class PrefsListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Volatile because the worker thread clears it while start2 may read it on another thread.
     */
    public volatile boolean running = false;
    public boolean registered = false;

    public final void start2() {
        if (running) return;

        running = true;

        if (isEnabled()) {
            // onStart runs only on this path, not after prepare succeeds on the worker thread.
            onStart();
            unregisterListener();
            running = false;
            return;
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

                prepare();

                // isEnabled is checked again because prepare may have made the condition true. If
                // it is still false, the listener stays attached so that a later preference change
                // can retry.
                if (isEnabled()) {
                    doUnregister(PrefsListener.this);
                } else {
                    doRegister(PrefsListener.this);
                }

                setRunning(PrefsListener.this, false);
            }
        }).start();
    }

    public final void registerListener() {
        // Only the flag change is locked; the actual listener registration happens outside the
        // lock.
        synchronized (this) {
            if (registered) {
                return;
            }

            registered = true;
        }

        String prefsName = getPrefsName();
        // With no file name the flag stays set, but no listener is attached.
        if (TextUtils.isEmpty(prefsName)) return;

        SdkFacade.getContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE).registerOnSharedPreferenceChangeListener(this);
    }

    public void onStart() {

    }

    public final void stop() {
        unregisterListener();
    }

    public final void unregisterListener() {
        synchronized (this) {
            if (!registered) {
                return;
            }

            registered = false;
        }

        String prefsName = getPrefsName();
        if (TextUtils.isEmpty(prefsName)) return;

        SdkFacade.getContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE).unregisterOnSharedPreferenceChangeListener(this);
    }

    /**
     * These static helpers let the anonymous worker call the instance methods through an explicit
     * listener reference.
     */
    public static void doRegister(PrefsListener listener) {
        listener.registerListener();
    }

    public static void doUnregister(PrefsListener listener) {
        listener.unregisterListener();
    }

    public static boolean setRunning(PrefsListener listener, boolean running) {
        listener.running = running;
        return running;
    }

    public abstract void prepare();
    public abstract boolean isEnabled();
    public abstract String getPrefsName();
}
