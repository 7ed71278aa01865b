/*
 * Builds a centered loading box, a tinted spinner over a short text, and removes it from an
 * activity's content frame on dismiss. The constructor sets up a lazily built view, inflater and
 * layout params, then forces the view to be built at once and keeps it only through a
 * SoftReference in cachedView. One process-wide overlay comes from Factory.getInstance, which
 * builds it from the application context under double-checked locking on the volatile instance
 * field. dismiss acts, and fires onDismiss, only while that cached view is still reachable.
 */
package ui.loading;

import kotlin.Lazy;
import core.LazyFactory;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import app.config3.DimenIds;
import app.config3.IconResIds;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import codec.StringCodec;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

public final class LoadingOverlay {

    public final SoftReference<Context> contextRef;

    public final Lazy<View> viewLazy;

    public final Lazy<LayoutInflater> inflaterLazy;

    public final Lazy<LinearLayout.LayoutParams> fillParamsLazy;

    public final Lazy<LinearLayout.LayoutParams> wrapParamsLazy;

    /**
     * Soft reference to the built view; once the garbage collector clears it, dismiss does nothing
     * and onDismiss is not called.
     */
    public SoftReference<View> cachedView;

    public final List<View> views = new ArrayList<>();

    public final int maxViews;

    /**
     * Optional hook run after dismiss removes the view; when it is null, nothing runs.
     */
    public Function0<Unit> onDismiss;

    public LoadingOverlay(final Context context) {
        contextRef = new SoftReference<>(context);
        viewLazy = LazyFactory.lazy(new Function0<View>() {
            @Override
            public View invoke() {
                return buildView(context);
            }
        });
        inflaterLazy = LazyFactory.lazy(new Function0<LayoutInflater>() {
            @Override
            public LayoutInflater invoke() {
                return LayoutInflater.from(context);
            }
        });
        fillParamsLazy = LazyFactory.lazy(new Function0<LinearLayout.LayoutParams>() {
            @Override
            public LinearLayout.LayoutParams invoke() {
                return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
            }
        });
        wrapParamsLazy = LazyFactory.lazy(new Function0<LinearLayout.LayoutParams>() {
            @Override
            public LinearLayout.LayoutParams invoke() {
                return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
            }
        });
        maxViews = 10;
        // Calling getView here builds the view during construction, so the lazy view is never
        // deferred past the constructor.
        cachedView = new SoftReference<>(this.getView());
    }

    public final View buildView(Context context) {
        ProgressBar bar = new ProgressBar(context);
        bar.setIndeterminateTintMode(PorterDuff.Mode.SRC_ATOP);
        // Tint color is read from resources by id; the SRC_ATOP mode set above keeps the bar's
        // shape while replacing its color.
        ColorStateList colorStateList = ColorStateList.valueOf(context.getResources().getColor(DimenIds.DIMEN_MAIN));
        bar.setIndeterminateTintList(colorStateList);
        TextView textView = new TextView(context);
        textView.setText(context.getString(IconResIds.ICON_MAIN));
        // The size passed is the pixel count spToPx computes for 8sp.
        textView.setTextSize(spToPx(context, 8f));
        textView.setPadding(0, dpToPx(context, 6f), 0, 0);
        textView.setTextColor(Color.WHITE);

        LinearLayout innerLayout = new LinearLayout(context);
        innerLayout.setOrientation(LinearLayout.VERTICAL);
        innerLayout.setGravity(Gravity.CENTER);
        innerLayout.setBackgroundColor(Color.parseColor(StringCodec.decode(new byte[]{}, new byte[]{})));
        // The spinner is a 48dp square; at density 2.625, dpToPx gives 126 px.
        innerLayout.addView(bar, dpToPx(context, 48f), dpToPx(context, 48f));
        innerLayout.addView(textView, getWrapParams());

        LinearLayout ll = new LinearLayout(context);
        ll.setGravity(Gravity.CENTER);
        ll.setBackgroundColor(Color.TRANSPARENT);
        // The inner box is fixed at 114dp square and centered in the outer layout, whose own size
        // is set by whoever adds it.
        ll.addView(innerLayout, dpToPx(context, 114f), dpToPx(context, 114f));
        return ll;
    }

    /**
     * Converts dp to pixels for this context's display and truncates the result: 6dp at density
     * 2.625 is 15.75, returned as 15.
     */
    public final int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Same conversion for sp, which also scales by the user's font scale, kept as a float so no
     * fraction is lost.
     */
    public final float spToPx(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics());
    }

    public final void dismiss(Activity activity) {
        // Only a view still held by the soft reference can be removed; otherwise the method
        // returns without touching the activity.
        View cv = cachedView.get();
        if (cv != null) {
            ViewGroup decorView = (ViewGroup)
                    activity.getWindow().getDecorView().findViewById(android.R.id.content);
            decorView.removeView(cv);
            // Copied into a local so the same callback is both checked and invoked.
            Function0<Unit> onDismiss = this.onDismiss;
            if (onDismiss != null) {
                onDismiss.invoke();
            }
        }
    }

    public static final LoadingOverlay getInstance() {
        return instance;
    }

    public static final void setInstance(LoadingOverlay overlay) {
        instance = overlay;
    }

    public final View getView() {
        return this.viewLazy.getValue();
    }

    public final LinearLayout.LayoutParams getWrapParams() {
        return this.wrapParamsLazy.getValue();
    }

    public static final class Factory {
        public Factory() {
        }

        public final LoadingOverlay getInstance(Context context) {
            // Double-checked locking: this unsynchronized check skips the lock once the overlay
            // exists, and the second check inside the lock stops two threads that both saw null
            // from each building one.
            if (LoadingOverlay.getInstance() == null) {
                synchronized (this) {
                    if (LoadingOverlay.getInstance() == null) {
                        // The application context is used, so the shared overlay outlives any one
                        // activity and builds its views against the application.
                        LoadingOverlay.setInstance(new LoadingOverlay(context.getApplicationContext()));
                    }
                }
            }
            return LoadingOverlay.getInstance();
        }
    }

    /**
     * Volatile so a thread reading it outside the lock sees a fully constructed overlay.
     */
    public static volatile LoadingOverlay instance;

    public static final Factory factory = new Factory();

}
