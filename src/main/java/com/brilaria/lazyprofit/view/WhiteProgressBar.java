/*
 * A clickable FrameLayout that inflates the ViewIds.emptyView layout into itself and is shown or
 * hidden on demand, with loading recording whether show or hide was called last.
 */
package com.brilaria.lazyprofit.view;

import app.codec.Codec;

import app.core2.ViewIds;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;
import runtime.Preconditions;

public final class WhiteProgressBar extends FrameLayout {
    public boolean loading;

    public WhiteProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        Preconditions.checkNotNull(context, Codec.transform(new byte[]{},new byte[]{}));
    }

    public final void show() {
        // show clears any tag left on the view before making it visible, while hide leaves the tag
        // alone.
        setTag(null);
        loading = true;
        setVisibility(View.VISIBLE);
    }

    public final void hide() {
        loading = false;
        setVisibility(View.GONE);
    }

    public WhiteProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Preconditions.checkNotNull(context, Codec.transform(new byte[]{},new byte[]{}));
        LayoutInflater.from(context).inflate(ViewIds.emptyView, this);
        // Being clickable, the view consumes taps, so views underneath do not receive them while
        // it is visible.
        setClickable(true);
    }

    // Bits set in mask replace the matching arguments with their defaults.
    public WhiteProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // For example, mask 6 passes a null attrs and a defStyleAttr of 0. Bit 1 is not checked,
        // so context is always passed through.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

}
