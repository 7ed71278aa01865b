// Stand-in for QMUI's QMUITopBar (AAR-only UI library): a bar with a centred title and a left image button.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import JiI1JiL.lJLlIllJj_2;
import lIlIlLlI.Lll111J_2;

public class QMUITopBar extends LinearLayout {
    private Lll111J_2 titleView;

    public QMUITopBar(Context context) {
        this(context, null);
    }

    public QMUITopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /** setTitle: shows the title text and returns its view. */
    public Lll111J_2 Ij1(String title) {
        if (titleView == null) {
            titleView = new Lll111J_2(getContext());
            addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        titleView.setText(title);
        return titleView;
    }

    public void setTitleGravity(int gravity) {
        if (titleView != null) {
            titleView.setGravity(gravity);
        }
    }

    /** addLeftBackImageButton: adds the left image button and returns it. */
    public lJLlIllJj_2 iIlL1j1li() {
        lJLlIllJj_2 button = new lJLlIllJj_2(getContext());
        addView(button, 0);
        return button;
    }
}
