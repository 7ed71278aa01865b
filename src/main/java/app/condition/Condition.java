package app.condition;

import android.os.Parcelable;

/**
 * A check on a time value and two flags that can travel in a Parcel.
 */
public interface Condition extends Parcelable {
    boolean matches(long value, int flag1, int flag2);
}
