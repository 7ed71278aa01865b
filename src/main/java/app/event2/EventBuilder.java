/*
 * Collects optional event fields, through chained setters or direct field writes, and turns them
 * into the Bundle that EventBase.build() wraps for sending. Each setter stores its argument and
 * returns this; passing null clears the field again. toBundle() copies only fields holding a
 * value, skipping nulls and empty strings, so an unset field adds no key at all. The event name
 * and version code reported to the sender are fixed, and the name field reaches the bundle only as
 * an ordinary entry.
 */
package app.event2;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.event2.StringDecoder;

public class EventBuilder extends EventBase
{
    public @Nullable String tag;
    public @Nullable String name;
    public @Nullable String referrer2;

    /**
     * Returning this lets calls chain, e.g. new EventBuilder().setTag(t).setTimestamp(42L).build()
     * yields a sender whose bundle holds exactly those two entries.
     */
    public @NonNull EventBuilder setTag(final @Nullable String tag)
    {
        this.tag = tag;
        return this;
    }

    public @NonNull EventBuilder setEventName(final @Nullable String name)
    {
        this.name = name;
        return this;
    }

    /**
     * A boxed Long so that null can mean unset; toBundle() unboxes it only after its null check.
     */
    public @NonNull EventBuilder setTimestamp(final @Nullable Long timestamp)
    {
        this.timestamp = timestamp;
        return this;
    }

    public @NonNull EventBuilder setSession(final @Nullable String session)
    {
        this.session = session;
        return this;
    }

    public @NonNull EventBuilder setReferrer(final @Nullable String referrer)
    {
        this.referrer2 = referrer;
        return this;
    }

    /**
     * No setter writes user, count, referrer, title, duration, reason, level, priority, version or
     * subtitle2, so callers must assign these fields directly for them to reach the bundle.
     */
    public @Nullable String user;

    public @Nullable Integer count;

    public @Nullable String referrer;
    public @Nullable String session;
    public @Nullable String title;
    public @Nullable String message;
    public @Nullable Integer duration;
    public @Nullable String reason;

    public @NonNull EventBuilder setTitle(final @Nullable String title)
    {
        this.message = title;
        return this;
    }

    public @NonNull EventBuilder setSubtitle(final @Nullable String subtitle)
    {
        this.subtitle = subtitle;
        return this;
    }

    public @NonNull EventBuilder setExtra(final @Nullable String extra)
    {
        this.extra = extra;
        return this;
    }

    public @Nullable String subtitle;

    public @Nullable String detail;

    public @NonNull EventBuilder setDetail(final @Nullable String detail)
    {
        this.detail2 = detail;
        return this;
    }

    public @NonNull EventBuilder setMessage(final @Nullable String message)
    {
        this.message2 = message;
        return this;
    }

    public @Nullable String subtitle2;
    public @Nullable String message2;
    public @Nullable String detail2;
    public @Nullable Integer level;
    public @Nullable Integer priority;
    public @Nullable Long timestamp;
    public @Nullable String extra;
    public @Nullable Integer version;

    // Only values that are set (and, for strings, non-empty) are written.
    @Override
    public @NonNull Bundle toBundle()
    {
        // A fresh Bundle on each call, so a sender made by build() keeps its snapshot even if this
        // builder is changed afterwards.
        final @NonNull Bundle bundle = new Bundle();

        // Null and "" are treated alike: setTag("") gives a bundle without this key, the same as
        // never calling setTag.
        if (this.tag != null && !this.tag.isEmpty())
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), tag);

        if (this.name != null && !this.name.isEmpty())
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), name);

        if (this.referrer2 != null && !this.referrer2.isEmpty())
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), referrer2);

        if (this.user != null && !this.user.isEmpty())
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), user);

        // Integer fields are checked only for null, so a count of 0 is still written; the check
        // must come first because putInt unboxes, and a null would throw NullPointerException.
        if (this.count != null)
            bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), count);

        if (this.priority != null)
            bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), priority);

        if (this.extra != null && !this.extra.isEmpty())
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), extra);

        if (this.version != null)
            bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), version);

        if (this.referrer != null && !this.referrer.isEmpty())
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), referrer);

        if (this.session != null && !this.session.isEmpty())
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), session);

        if (this.title != null && !this.title.isEmpty())
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), title);

        if (this.message != null && !this.message.isEmpty())
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), message);

        if (this.subtitle2 != null && !this.subtitle2.isEmpty())
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), subtitle2);

        if (this.detail != null && !this.detail.isEmpty())
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), detail);

        if (this.duration != null)
            bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), duration);

        if (this.level != null)
            bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), level);

        if (this.reason != null && !this.reason.isEmpty())
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), reason);

        if (this.subtitle != null && !this.subtitle.isEmpty())
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), subtitle);

        if (this.detail2 != null && !this.detail2.isEmpty())
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), detail2);

        if (this.message2 != null && !this.message2.isEmpty())
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), message2);

        // The one Long field goes in with putLong, e.g. setTimestamp(0L) still adds the key while
        // setTimestamp(null) leaves it out.
        if (this.timestamp != null)
            bundle.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);

        return bundle;
    }

    @Override
    public @NonNull String eventName()
    {
        // Returns the same decoded constant on every call, whatever the name field holds.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public int versionCode()
    {
        // A fixed value that send() logs and passes to AnalyticsService.dispatchEvent as the
        // version code.
        return 67244405;
    }
}
