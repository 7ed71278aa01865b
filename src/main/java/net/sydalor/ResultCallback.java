/*
 * Delivers a result of type T together with a Bundle of extras.
 */
package net.sydalor;

import android.os.Bundle;

public interface ResultCallback<T> {
    void onResult(T result, Bundle extras);
}
