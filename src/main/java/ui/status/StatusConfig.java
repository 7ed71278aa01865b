/*
 * Holds process-wide settings for status views: a layout id and a callback for each of the
 * loading, empty and error states, a content callback, clickable view ids, a holder defaulting to
 * DefaultHolder.DEFAULT and a 500 ms delay. Each is a public static field, so any code may
 * reassign it and every reader sees the change. Layout ids start at -1 and the callbacks and ids
 * start null until assigned.
 */
package ui.status;

import IJIjljji1.Il_2;

import Ii1Iil.Ilj_2;

import android.view.View;

/**
 * Status configuration class for managing different loading states
 */
public final class StatusConfig {
    public static Ilj_2<? super View, Object, Il_2> errorCallback;
    public static Ilj_2<? super View, Object, Il_2> emptyCallback;
    public static Ilj_2<? super View, Object, Il_2> loadingCallback;
    public static int[] clickableIds;
    public static Ilj_2<? super View, Object, Il_2> contentCallback;
    /**
     * The layout id getters are static, but the callback and clickable id getters are instance
     * methods, so they are reached through INSTANCE.
     */
    public static final StatusConfig INSTANCE = new StatusConfig();
    public static int loadingLayoutId = -1;
    public static int errorLayoutId = -1;
    public static int emptyLayoutId = -1;
    public static DefaultHolder holder = DefaultHolder.DEFAULT;
    public static long delayMillis = 500L;

    public static final int getErrorLayoutId() {
        return errorLayoutId;
    }

    public static final int getLoadingLayoutId() {
        return loadingLayoutId;
    }

    public static final int getEmptyLayoutId() {
        return emptyLayoutId;
    }

    /**
     * The cast changes only the static type; the stored callback is returned as is, or null if
     * none was assigned.
     */
    @SuppressWarnings("unchecked")
    public final Ilj_2<View, Object, Il_2> getEmptyCallback() {
        return (Ilj_2<View, Object, Il_2>) emptyCallback;
    }

    @SuppressWarnings("unchecked")
    public final Ilj_2<View, Object, Il_2> getLoadingCallback() {
        return (Ilj_2<View, Object, Il_2>) loadingCallback;
    }

    @SuppressWarnings("unchecked")
    public final Ilj_2<View, Object, Il_2> getErrorCallback() {
        return (Ilj_2<View, Object, Il_2>) errorCallback;
    }

    @SuppressWarnings("unchecked")
    public final Ilj_2<View, Object, Il_2> getContentCallback() {
        return (Ilj_2<View, Object, Il_2>) contentCallback;
    }

    public final int[] getClickableIds() {
        return clickableIds;
    }
}
