// Stands in for AndroidX ContextCompat (androidx.core, an AAR) under a renamed name: getColorStateList.
package app.color;

import android.content.Context;
import android.content.res.ColorStateList;

public final class ColorStateListProvider {
    private ColorStateListProvider() {
    }

    public static ColorStateList getColorStateList(Context context, int id) {
        return context.getColorStateList(id);
    }
}
