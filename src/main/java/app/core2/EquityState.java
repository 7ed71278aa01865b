/*
 * Holds the current equity bundle and flattens it into a name, an end time and a use count, saving
 * the bundle to preferences and telling java.util.Observable observers when those values change.
 * setEquities is the entry point: it sets the dirty flag from its notify argument, stores the
 * bundle, derives the three values, and passes end time and count to setEndTime and setTimes,
 * which call notifyChange only when a value really changes. isActive checks the bundle against the
 * clock and, when storage is mounted, records an event describing it. toString and describe call
 * isActive, so they record that event too.
 */
package app.core2;

import app.codec.Codec;
import app.equity2.FrequencyEquity;
import app.equity2.TimeEquity;
import app.event2.EventBuilder;
import app.event2.LogHelper;
import app.identity.SdkFacade;
import app.json.JsonUtilsKt;
import app.json.PrefsHelper;
import app.storage.StorageHelper;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.brilaria.lazyprofit.bean.Equity;

import java.util.Objects;
import java.util.Observable;

import org.json.JSONObject;

public final class EquityState extends Observable {
    /**
     * Assigned once in the static initializer and passed as the tag to every log call in this
     * class.
     */
    public static final String LOG_TAG;
    public static final Companion Companion = new Companion();

    public String equityName = "";
    @SerializedName("endTime")
    public long endTime;
    @SerializedName("times")
    public int times;
    @SerializedName("mEquities")
    public app.equity2.EquityState equities;
    // Whether the next change of end time or times notifies the observers.
    public boolean dirty;

    /**
     * When bit 2 of mask is set, the notify argument is ignored and false is used; marker is never
     * read.
     */
    public static void setEquities$default(EquityState state, app.equity2.EquityState equities, boolean notify, int mask,
            Object marker) {
        state.setEquities(equities, (mask & 2) != 0 ? false : notify);
    }

    public final void setEquities(app.equity2.EquityState newEquities, boolean notify) {
        LogHelper.logInfo(Codec.transform(new byte[]{}, new byte[]{}), LOG_TAG);
        // Set before the setters below run, so notify decides whether they fire; a call with false
        // also clears a dirty flag left over from an earlier call.
        dirty = notify;
        equities = newEquities;
        LogHelper.logDetail(Codec.transform(new byte[]{}, new byte[]{}) + notify, LOG_TAG);
        LogHelper.logInfo(Codec.transform(new byte[]{}, new byte[]{})
                + (equities != null ? JsonUtilsKt.toJson(equities) : null), LOG_TAG);

        Equity whiteEquity;
        TimeEquity timeEquity;
        FrequencyEquity frequencyEquity;
        String name;

        long newEndTime;
        // The white-listed equity gives the starting end time and count; the time-based and
        // frequency-based equities override them further down when they are present.
        if (equities != null && (whiteEquity = equities.getWhiteBasedEquity()) != null) {
            newEndTime = whiteEquity.getEndTime();
        } else {
            newEndTime = 0L;
        }
        int newTimes;
        if (equities != null && (whiteEquity = equities.getWhiteBasedEquity()) != null) {
            newTimes = whiteEquity.getTimes();
        } else {
            newTimes = 0;
        }

        // Later non-empty names take precedence: white-listed, then time-based, then frequency-based.
        if (equities != null && (whiteEquity = equities.getWhiteBasedEquity()) != null
                && (name = whiteEquity.getEquityName()) != null && name.length() > 0) {
            setEquityName(name);
        }
        if (equities != null && (timeEquity = equities.getTimeBasedEquity()) != null
                && (name = timeEquity.getEquityName()) != null && name.length() > 0) {
            setEquityName(name);
        }
        if (equities != null && (frequencyEquity = equities.getFrequencyBasedEquity()) != null
                && (name = frequencyEquity.getEquityName()) != null && name.length() > 0) {
            setEquityName(name);
        }
        // The name is cleared only when all three equities exist and all three names are empty; if
        // any of them is missing, the previous name stays.
        if (equities != null && (whiteEquity = equities.getWhiteBasedEquity()) != null
                && (name = whiteEquity.getEquityName()) != null && name.length() == 0
                && (timeEquity = equities.getTimeBasedEquity()) != null
                && (name = timeEquity.getEquityName()) != null && name.length() == 0
                && (frequencyEquity = equities.getFrequencyBasedEquity()) != null
                && (name = frequencyEquity.getEquityName()) != null && name.length() == 0) {
            setEquityName("");
        }

        // Example: white end time 100 and count 3, time-based end time 500, no frequency-based
        // equity: end time becomes 500 and the count stays 3.
        if (equities != null && (timeEquity = equities.getTimeBasedEquity()) != null) {
            newEndTime = timeEquity.getEndTime();
        }
        // End time is set before count, and the first setter that changes its value clears dirty.
        // If both values change with notify true, observers get one notification, for the end
        // time.
        setEndTime(newEndTime);
        if (equities != null && (frequencyEquity = equities.getFrequencyBasedEquity()) != null) {
            newTimes = frequencyEquity.getTimes();
        }
        setTimes(newTimes);

        // Serializes the bundle as given, so a null bundle is stored as Gson's null literal and
        // the previous bundle is replaced.
        String json = new Gson().toJson(newEquities);
        LogHelper.logInfo(Codec.transform(new byte[]{}, new byte[]{})
                + (newEquities != null ? JsonUtilsKt.toJson(newEquities) : null), LOG_TAG);
        PrefsHelper.writeString(PrefsHelper.prefsFile, SdkFacade.getContext(), PrefsHelper.prefsKey, json);
    }

    public final void notifyChange(String reason) {
        LogHelper.logDetail(Codec.transform(new byte[]{}, new byte[]{}) + reason
                + Codec.transform(new byte[]{}, new byte[]{}) + dirty, LOG_TAG);
        // Observable only delivers after setChanged, and dirty is cleared first, so each dirty
        // period gives at most one notification, with reason as the argument.
        if (dirty) {
            dirty = false;
            setChanged();
            notifyObservers(reason);
        }
    }

    public final long getEndTime() {
        return endTime;
    }

    public final String describe() {
        return this.toString();
    }

    /**
     * An equal value is only logged, so observers never hear about a non-change. Called directly
     * while dirty is true, it notifies.
     */
    public final void setEndTime(long value) {
        if (endTime == value) {
            LogHelper.logDetail(Codec.transform(new byte[]{}, new byte[]{}), LOG_TAG);
        } else {
            endTime = value;
            notifyChange(Codec.transform(new byte[]{}, new byte[]{}));
        }
    }

    public final int getTimes() {
        return times;
    }

    // Active while the time-based equity has not expired, the frequency-based one has uses left,
    // or the white-listed one has uses left or has not expired.
    public final boolean isActive() {
        // One reading of the clock is used for every expiry test and as the event timestamp, so
        // both see the same instant.
        long now = System.currentTimeMillis();
        app.equity2.EquityState bundle = equities;
        boolean result = false;
        // Each successful check breaks out of the labelled block, so the tests stop at the first
        // match. Example: now 1000, time-based end 900, frequency count 0, white count 0 and end
        // 2000 gives true through the white-listed check.
        check: {
            if (bundle != null) {
                if (bundle.getTimeBasedEquity() != null) {
                    TimeEquity timeEquity = bundle.getTimeBasedEquity();
                    if (timeEquity.getEndTime() > now) {
                        result = true;
                        break check;
                    }
                }
                if (bundle.getFrequencyBasedEquity() != null) {
                    FrequencyEquity frequencyEquity = bundle.getFrequencyBasedEquity();
                    if (frequencyEquity.getTimes() > 0) {
                        result = true;
                        break check;
                    }
                }
                if (bundle.getWhiteBasedEquity() != null) {
                    Equity whiteEquity = bundle.getWhiteBasedEquity();
                    if (whiteEquity.getTimes() <= 0) {
                        Equity whiteEquityAgain = bundle.getWhiteBasedEquity();
                        if (whiteEquityAgain.getEndTime() > now) {
                            result = true;
                        }
                    } else {
                        result = true;
                    }
                }
            }
        }

        // The event is built only when storage is mounted and does not affect the returned result;
        // a missing equity is written into the event as the text "null".
        if (StorageHelper.INSTANCE.isMounted()) {
            EventBuilder builder = new EventBuilder()
                    .setSession(Codec.transform(new byte[]{}, new byte[]{}))
                    .setTimestamp(now);

            TimeEquity timeEquity;
            Long timeEndTime;
            if (equities != null && (timeEquity = equities.getTimeBasedEquity()) != null) {
                timeEndTime = timeEquity.getEndTime();
            } else {
                timeEndTime = null;
            }
            EventBuilder withEventName = builder.setEventName(String.valueOf(timeEndTime));

            FrequencyEquity frequencyEquity;
            Integer frequencyTimes;
            if (equities != null && (frequencyEquity = equities.getFrequencyBasedEquity()) != null) {
                frequencyTimes = frequencyEquity.getTimes();
            } else {
                frequencyTimes = null;
            }
            EventBuilder withExtra = withEventName.setExtra(String.valueOf(frequencyTimes));

            StringBuilder tag = new StringBuilder();
            Equity whiteEquity;
            Integer whiteTimes;
            if (equities != null && (whiteEquity = equities.getWhiteBasedEquity()) != null) {
                whiteTimes = whiteEquity.getTimes();
            } else {
                whiteTimes = null;
            }
            // The tag joins the white-listed count and end time around a separator.
            tag.append(whiteTimes).append(Codec.transform(new byte[]{}, new byte[]{}));
            Long whiteEndTime = null;
            if (equities != null) {
                Equity white = equities.getWhiteBasedEquity();
                if (white != null) {
                    whiteEndTime = white.getEndTime();
                }
            }
            withExtra.setTag(tag.append(whiteEndTime).toString())
                    .setTitle(String.valueOf(result))
                    .setMessage(String.valueOf(SdkFacade.getUserId()))
                    .build()
                    .build();
        }

        return result;
    }

    @SerializedName("equityName")
    public final String getEquityName() {
        return equityName;
    }

    /**
     * Any value, null included, is stored as given, without notifying observers, so a name change
     * alone never reaches them.
     */
    public final void setEquityName(String value) {
        if (Objects.equals(equityName, value)) {
            return;
        }
        equityName = value;
    }

    public final int getTimesLeft() {
        return times;
    }

    /**
     * Same rule as setEndTime: an equal count is only logged, and a changed count notifies only
     * while dirty is true.
     */
    public final void setTimes(int value) {
        if (times == value) {
            LogHelper.logDetail(Codec.transform(new byte[]{}, new byte[]{}), LOG_TAG);
        } else {
            times = value;
            notifyChange(Codec.transform(new byte[]{}, new byte[]{}));
        }
    }

    public final long getEndTimeValue() {
        return endTime;
    }

    @Override
    public String toString() {
        try {
            JSONObject json = new JSONObject();
            // Calls isActive, so building this text can record an event as a side effect.
            boolean active = this.isActive();
            json.put(Codec.transform(new byte[]{}, new byte[]{}), active);
            String name = equityName;
            json.put(Codec.transform(new byte[]{}, new byte[]{}), name);
            long end = endTime;
            json.put(Codec.transform(new byte[]{}, new byte[]{}), end);
            int count = times;
            json.put(Codec.transform(new byte[]{}, new byte[]{}), count);
            String accountName = SdkFacade.getUserId();
            json.put(Codec.transform(new byte[]{}, new byte[]{}), accountName);
            return json.toString();
        } catch (Throwable thrown) {
            // Any failure, including a checked JSONException, is passed on unchanged instead of
            // being wrapped; the RuntimeException return type only lets this line be written as a
            // throw.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        LOG_TAG = Codec.transform(new byte[]{}, new byte[]{});
    }

    /**
     * Has no members, so it holds no state and the Companion field is only an empty holder.
     */
    public static final class Companion {
        public Companion() {
        }
    }
}
