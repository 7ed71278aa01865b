/*
 * Declares how SDK setup is started and how its outcome is reported back, along with a factory
 * hook that supplies Initializer instances.
 */
package sdk;

import android.content.Context;

public interface Initializer {
     interface InitCallback {
        void onResult(boolean result, int errorType, Object param);
    }

    interface InitializerCreator {
        Initializer create();
    }

    void initialize(Context context, String appId, InitCallback callback);

    }
