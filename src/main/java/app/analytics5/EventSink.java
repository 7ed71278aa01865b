package app.analytics5;

import android.os.Bundle;

import app.constants.ProviderFactory;
import app.identity.AppContext;
import app.support.TaskDispatcher;

/**
 * The analytics listener the SDK installs: every dispatched event, named or coded only, goes to
 * the event log's channels.
 */
public class EventSink implements Analytics.EventListener, AppContext.ResultListener {
    public static final EventSink INSTANCE = new EventSink();

    @Override
    public void onEvent(String name, int code, Bundle bundle) {
        boolean immediate = bundle != null && bundle.getBoolean(app.analytics3.Analytics.KEY_IMMEDIATE);
        TaskDispatcher.enqueueTask(name, code, 0, null, null, bundle, System.currentTimeMillis(), false, false,
                (immediate ? ProviderFactory.NetworkConfig.IMMEDIATE : ProviderFactory.NetworkConfig.BATCHED).ordinal());
    }

    /** Coded events of the app's own screens carry no module name. */
    @Override
    public void onResult(int code, Bundle bundle) {
        onEvent("app", code, bundle);
    }
}
