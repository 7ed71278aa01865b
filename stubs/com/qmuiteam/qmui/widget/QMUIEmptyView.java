// Stand-in for QMUI's QMUIEmptyView (AAR-only UI library): shows a loading text, or nothing.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class QMUIEmptyView extends FrameLayout {
    public QMUIEmptyView(Context context) {
        super(context);
    }

    public QMUIEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** show(loading, title, detail, buttonText, onButtonClick): shows the title while loading. */
    public void lj(boolean loading, String title, String detail, String buttonText, View.OnClickListener onButtonClick) {
        removeAllViews();
        TextView text = new TextView(getContext());
        text.setText(title);
        addView(text);
        setVisibility(VISIBLE);
    }

    /** hide */
    public void ILLlI() {
        removeAllViews();
        setVisibility(GONE);
    }
}
