// Stand-in for Glide's DrawableImageViewTarget (AAR only): shows the drawable in its ImageView.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class DrawableImageViewTarget implements Target<Drawable> {
    protected final ImageView view;

    public DrawableImageViewTarget(ImageView view) {
        this.view = view;
    }

    public void setResource(Drawable resource) {
        view.setImageDrawable(resource);
    }
}
