// Stand-in for Glide (AAR only): requests are built but no image engine runs; loads report failure.
package com.bumptech.glide;

import android.content.Context;

public final class Glide {
    private static Glide instance;

    public static RequestManager with(Context context) {
        return new RequestManager();
    }

    public static synchronized Glide get(Context context) {
        if (instance == null) {
            instance = new Glide();
        }
        return instance;
    }

    public void clearMemory() {
    }

    public void clearDiskCache() {
    }
}
