/*
 * Reads a float resource value through a TypedValue.
 */
package resources;

import android.content.Context;
import android.util.TypedValue;

/**
 * Reads float resources.
 */
public final class ResourceFloats {

    public static float getFloat(Context context, int id) {
        TypedValue value = new TypedValue();
        // With resolveRefs set to true, a resource that points to another resource is followed to
        // the final value before the float is read.
        context.getResources().getValue(id, value, true);
        return value.getFloat();
    }
}
