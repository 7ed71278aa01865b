/*
 * Mutable holder for three optional entries: a time-based, a frequency-based and a white equity,
 * each replaceable through its setter. Gson maps the fields to the mTimeBasedEquity,
 * mFrequencyBasedEquity and mWhiteBasedEquity keys. toString renders the three entries as a JSON
 * object.
 */
package app.equity2;

import com.google.gson.annotations.SerializedName;
import com.brilaria.lazyprofit.bean.Equity;

import app.codec.StringCodec;
import kotlin.jvm.internal.DefaultConstructorMarker;
import runtime.Preconditions;

import org.json.JSONObject;

public final class EquityState {
    /**
     * The SerializedName keys keep the stored JSON shape fixed even if these Java fields are
     * renamed.
     */
    @SerializedName(value = "mTimeBasedEquity")
    public TimeEquity timeBasedEquity;
    @SerializedName(value = "mFrequencyBasedEquity")
    public FrequencyEquity frequencyBasedEquity;
    @SerializedName(value = "mWhiteBasedEquity")
    public Equity whiteBasedEquity;
    public static final String PRIMARY_TEXT = StringCodec.transform(new byte[]{}, new byte[]{});
    public static final String SECONDARY_TEXT = StringCodec.transform(new byte[]{}, new byte[]{});
    /**
     * Companion declares no fields or methods beyond its two constructors.
     */
    public static final Companion Companion = new Companion(null);

    public final TimeEquity getTimeBasedEquity() {
        return this.timeBasedEquity;
    }

    public final void setTimeBasedEquity(TimeEquity timeBasedEquity) {
        this.timeBasedEquity = timeBasedEquity;
    }

    public final FrequencyEquity getFrequencyBasedEquity() {
        return this.frequencyBasedEquity;
    }

    public final void setFrequencyBasedEquity(FrequencyEquity frequencyBasedEquity) {
        this.frequencyBasedEquity = frequencyBasedEquity;
    }

    public final Equity getWhiteBasedEquity() {
        return this.whiteBasedEquity;
    }

    public final void setWhiteBasedEquity(Equity whiteBasedEquity) {
        this.whiteBasedEquity = whiteBasedEquity;
    }

    @Override
    public String toString() {
        try {
            JSONObject jsonObject = new JSONObject();
            // String.valueOf turns a missing entry into the text "null", so the JSON object always
            // holds all three keys.
            jsonObject.put(StringCodec.transform(new byte[]{}, new byte[]{}), String.valueOf(this.timeBasedEquity));
            jsonObject.put(StringCodec.transform(new byte[]{}, new byte[]{}), String.valueOf(this.frequencyBasedEquity));
            jsonObject.put(StringCodec.transform(new byte[]{}, new byte[]{}), String.valueOf(this.whiteBasedEquity));
            String json = jsonObject.toString();
            Preconditions.checkValueNotNull(json, StringCodec.transform(new byte[]{}, new byte[]{}));
            return json;
        } catch (Throwable thrown) {
            // Any failure while building the JSON, including checked exceptions from put, reaches
            // the caller of toString instead of producing text.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no ClassCastException occurs and the original
        // throwable leaves the method. The declared RuntimeException return is never produced.
        throw (T) thrown;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
