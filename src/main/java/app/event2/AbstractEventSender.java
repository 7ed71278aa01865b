/*
 * Wraps a prepared Bundle and, on send(), writes a detail log line with the subclass's event name,
 * version code and the bundle. It then passes the version code and bundle to one shared
 * AnalyticsService. Subclasses only supply eventName() and versionCode(); send() is final, so
 * logging always comes before dispatch.
 */
package app.event2;

import android.os.Bundle;

import androidx.annotation.NonNull;

import app.service.AnalyticsService;
import app.constants.LogFactory;
import app.event2.StringDecoder;

public abstract class AbstractEventSender implements Sendable
{
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SECONDARY_LABEL = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final @NonNull AnalyticsService LOGGER =
            LogFactory.createServiceFactory(StringDecoder.decode(new byte[]{}, new byte[]{}));

    /**
     * Kept by reference, so edits to this Bundle after construction show up in what send() logs
     * and dispatches.
     */
    public final @NonNull Bundle bundle;

    public AbstractEventSender(final @NonNull Bundle bundle)
    {
        this.bundle = bundle;
    }

    public abstract @NonNull String eventName();
    public abstract int versionCode();

    @Override
    public final void send()
    {
        final String eventName = eventName();

        final int versionCode = versionCode();

        LogHelper.logDetail(StringDecoder.decode(new byte[]{}, new byte[]{}) +
                eventName +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                versionCode +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                bundle +
                "", LOG_TAG);

        LOGGER.dispatchEvent(versionCode, bundle);
    }
}
