/*
 * Keeps an application context and a tracking id, and reads string settings from its Properties
 * or, when none are set, from SdkFacade asset properties. As a SdkFacade string callback, its
 * onValue posts to the main looper, so the overridable onPostRun hook runs on the main thread.
 */
package app.analytics5;

import app.codec.StringCodec;
import app.identity.SdkFacade;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Properties;

@Deprecated
public class BaseTracker implements SdkFacade.StringCallback {
    public final Context appContext;
    public Properties properties;
    public String trackingId;
    public static final String defaultKey = StringCodec.transform(new byte[]{},
            new byte[]{});

    public BaseTracker(Context context, String str, String str2, boolean z) {
        this(context, str, str2, z, true);
    }

    /**
     * str2 is the fallback returned when the key is absent from whichever source is used.
     */
    public String getStringOrDefault(String str, String str2) {
        if (this.properties != null) {
            return this.properties.getProperty(str, str2);
        }
        return SdkFacade.readAssetProperty(this.trackingId, str, str2);
    }

    public BaseTracker(Context context, String str, String str2, boolean z, boolean z2) {
        Context applicationContext = context.getApplicationContext();
        this.appContext = applicationContext != null ? applicationContext : context;
        this.trackingId = str;
        // The four-argument constructor always passes true here.
        if (z2) {
            SdkFacade.removeCallback(this, this.trackingId);
        }
    }


    @Override
    public void onValue(String value) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onPostRun();
            }
        });
    }

    @Deprecated
    public void onPostRun() {
    }
}
