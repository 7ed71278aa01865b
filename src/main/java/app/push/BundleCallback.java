/*
 * Delivers a result as an integer code together with a Bundle payload.
 */
package app.push;

import android.os.Bundle;

public interface BundleCallback {
    void onResult(int resultCode, Bundle data);
}
