package app.identity;

import android.content.Context;
import android.os.Bundle;

/**
 * The name most callers use for {@link app.identity.SdkFacade}: its static members, reached as
 * {@code AppContext.x()} or {@code AppContext.SdkFacade.x()}, plus the listener that receives
 * coded events.
 */
public class AppContext extends app.identity.SdkFacade {

    /** Receives events dispatched by code. */
    public interface ResultListener {
        void onResult(int code, Bundle bundle);
    }

    private static ResultListener listener;

    public static void init(Context context) {
        setupContext(context);
    }

    public static ResultListener getListener() {
        return listener;
    }

    public static void setListener(ResultListener resultListener) {
        listener = resultListener;
    }

    /** The key the session cache is stored under: the channel, as its readers compare it. */
    public static String getSessionKey() {
        return getChannel();
    }

    public static class SdkFacade extends app.identity.SdkFacade {
    }
}
