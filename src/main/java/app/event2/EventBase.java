/*
 * Turns an event description into a Sendable: build() calls toBundle() once and wraps the result
 * in an anonymous AbstractEventSender.
 */
package app.event2;

import android.os.Bundle;

import androidx.annotation.NonNull;

public abstract class EventBase
{
    public final @NonNull Sendable build()
    {
        final @NonNull Bundle bundle = toBundle();

        return new AbstractEventSender(bundle)
        {
            @Override
            public @NonNull String eventName()
            {
                // Delegated at send time, so the name and version follow this object while the
                // bundle stays as it was built.
                return EventBase.this.eventName();
            }

            @Override
            public int versionCode()
            {
                return EventBase.this.versionCode();
            }
        };
    }

    public abstract @NonNull Bundle toBundle();
    public abstract int versionCode();

    public abstract @NonNull String eventName();
}
