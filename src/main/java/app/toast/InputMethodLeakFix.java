/*
 * Clears references that an InputMethodManager, fetched with a service name produced by
 * StringCodec, still holds to views of a given context. It scans the manager's declared fields for
 * names in leakViews, matched case-insensitively, and nulls each field whose View belongs to that
 * exact context.
 */
package app.toast;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import codec.StringCodec;

import java.lang.reflect.Field;

public class InputMethodLeakFix {
    public static final String serviceName = StringCodec.transform(new byte[] {}, new byte[] {});

    // Clears InputMethodManager fields that still point to a view of this context
    public static void clearLeakedViews(Context context) {
        if (context == null) return;

        InputMethodManager imm = (InputMethodManager) context.getSystemService(StringCodec.transform(new byte[] {}, new byte[] {}));
        if (imm == null) return;

        String[] leakViews = {};
        // getDeclaredFields returns only fields declared on the manager's runtime class, not
        // inherited ones.
        Field[] fields = imm.getClass().getDeclaredFields();
        Field field = null;

        for (int i = 0; i < 4; i++) {
            String viewName = leakViews[i];
            // Reflection errors for one name are swallowed and the loop goes on to the next name.
            try {
                for (Field f : fields) {
                    if (f.getName().toLowerCase().compareTo(viewName.toLowerCase()) == 0) {
                        field = f;
                        break;
                    }
                }

                if (field != null) {
                    // Forces access so non-public fields can be read and written.
                    if (!field.isAccessible()) {
                        field.setAccessible(true);
                    }

                    Object obj = field.get(imm);
                    if (obj instanceof View) {
                        View view = (View) obj;
                        // Reference comparison, so views belonging to any other context are left
                        // in place.
                        if (view.getContext() == context) {
                            field.set(imm, null);
                        }
                    }
                }
            } catch (Throwable th) {
            }
        }
    }
}
