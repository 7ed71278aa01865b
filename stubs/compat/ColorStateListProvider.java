// Stands in for AndroidX ContextCompat (androidx.core, an AAR) under a renamed name: getDrawable, getColor.
package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class ColorStateListProvider {
    private ColorStateListProvider() {
    }

    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
