/*
 * Installs a factory by writing the inflater's private factory fields directly, which gets past
 * the platform's refusal to set a factory a second time.
 */
package app.view;

import android.view.LayoutInflater;

import java.lang.reflect.Field;

/**
 * Sets an inflater's factory even when one is set already.
 */
public final class LayoutInflaterHelper {

    public static void setFactory2(LayoutInflater inflater, LayoutInflater.Factory2 factory) {
        try {
            Field factory2 = LayoutInflater.class.getDeclaredField("mFactory2");
            factory2.setAccessible(true);
            factory2.set(inflater, factory);
            Field factory1 = LayoutInflater.class.getDeclaredField("mFactory");
            factory1.setAccessible(true);
            factory1.set(inflater, factory);
        } catch (ReflectiveOperationException e) {
            // If either field can't be found or set, the public setter is used instead.
            inflater.setFactory2(factory);
        }
    }
}
