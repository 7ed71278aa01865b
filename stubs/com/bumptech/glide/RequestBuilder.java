// Stand-in for Glide's RequestBuilder (AAR only): submit() reports a failed load to the listener.
package com.bumptech.glide;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class RequestBuilder<T> {
    private Object model;
    private RequestListener<T> listener;

    public RequestBuilder<T> load(String url) {
        this.model = url;
        return this;
    }

    public RequestBuilder<T> override(int width, int height) {
        return this;
    }

    public RequestBuilder<T> diskCacheStrategy(DiskCacheStrategy strategy) {
        return this;
    }

    public RequestBuilder<T> listener(RequestListener<T> listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Unlike Glide, this fails at once on the calling thread, with a null target, instead of
     * loading asynchronously.
     */
    public void submit() {
        if (listener != null) {
            listener.onLoadFailed(new GlideException("No image engine"), model, null, true);
        }
    }

    public <Y extends Target<T>> Y into(Y target) {
        return target;
    }
}
