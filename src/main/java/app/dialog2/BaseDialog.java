/*
 * Dialog base that keeps its own copies of the cancel flags, attaches an optional
 * CursorAdapterHolder in onStart and detaches it in onStop, and guards dismissal. setCancelable
 * reports real changes through the onCancelableChanged hook. setCanceledOnTouchOutside also marks
 * the dialog cancelable when it enables outside cancel. getLayoutInflater passes a factory to
 * LayoutInflaterHelper.setFactory2 when the current Factory2 is an InflaterFactoryProvider.
 */
package app.dialog2;

import Ij1.l11l1_2;

import app.view.LayoutInflaterHelper;
import app.widget.CursorAdapterHolder;
import app.widget.InflaterFactoryProvider;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

public class BaseDialog extends l11l1_2 {
    public boolean cancelOutsideSet;
    public boolean cancelable;
    public boolean canceledOnTouchOutside;
    public CursorAdapterHolder adapter;

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.cancelable = true;
        this.canceledOnTouchOutside = true;
        this.adapter = null;

        LIjiLj(1);
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
        // The hook fires only when the stored flag flips: from true, setCancelable(false) calls
        // onCancelableChanged(false), but a second setCancelable(false) does not.
        if (cancelable != flag) {
            cancelable = flag;
            onCancelableChanged(flag);
        }
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        // The field is written directly here, so onCancelableChanged is not called for this
        // change.
        if (cancel && !cancelable) {
            // 允许点击外部取消时, 同时记为可取消
            cancelable = true;
        }
        this.cancelOutsideSet = true;
        canceledOnTouchOutside = cancel;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (adapter != null) {
            adapter.attach(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (adapter != null) {
            adapter.detach(this);
        }
    }

    @Override
    public void dismiss() {
        Context context = getContext();
        // One ContextWrapper layer is unwrapped so the Activity check sees the context underneath
        // it.
        if (context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // Against a destroyed or finishing Activity the dismiss is skipped and the dialog is
            // left as is.
            if (activity.isDestroyed() || activity.isFinishing()) {
                return;
            }
            super.dismiss();
        } else {
            // With no Activity to check, any failure from the platform dismiss is swallowed.
            try {
                super.dismiss();
            } catch (Throwable e) {
                // ignore
            }
        }
    }

    @Override
    public LayoutInflater getLayoutInflater() {
        LayoutInflater inflater = super.getLayoutInflater();
        LayoutInflater.Factory2 factory = inflater.getFactory2();
        // Any other factory, or none, leaves the inflater returned unchanged.
        if (factory instanceof InflaterFactoryProvider) {
            InflaterFactoryProvider provider = (InflaterFactoryProvider) factory;
            LayoutInflaterHelper.setFactory2(inflater, provider.createFactory(inflater));
        }
        return inflater;
    }

    /**
     * Empty hook that setCancelable calls after the flag changes; subclasses override it to react.
     */
    public void onCancelableChanged(boolean cancelable) {
    }
}
