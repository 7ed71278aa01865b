// Stand-in for Glide's Target (AAR only).
package com.bumptech.glide.request.target;

public interface Target<R> {
}
