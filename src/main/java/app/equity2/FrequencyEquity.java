/*
 * Value object for a frequency-based entry: an id, a name, a count of times and a string of
 * related ids. Gson reads and writes it under the keys given in SerializedName. All three strings
 * must be non-null at construction, and equals and hashCode cover all four fields.
 */
package app.equity2;

import com.google.gson.annotations.SerializedName;

import app.codec.StringCodec;
import runtime.Preconditions;

public final class FrequencyEquity {
    @SerializedName(value = "equityId")
    public final String equityId;
    @SerializedName(value = "equityName")
    public final String equityName;
    /**
     * times is the only non-final field. Because equals and hashCode include it, changing it also
     * changes the object's hash and equality while it sits in a hash-based collection.
     */
    @SerializedName(value = "times")
    public int times;
    @SerializedName(value = "timesEquityIds")
    public final String timesEquityIds;

    public FrequencyEquity(String equityId, String equityName, int times, String timesEquityIds) {
        Preconditions.checkParameterNotNull(equityId, StringCodec.transform(new byte[]{}, new byte[]{}));
        Preconditions.checkParameterNotNull(equityName, StringCodec.transform(new byte[]{}, new byte[]{}));
        Preconditions.checkParameterNotNull(timesEquityIds, StringCodec.transform(new byte[]{}, new byte[]{}));
        this.equityId = equityId;
        this.equityName = equityName;
        this.times = times;
        this.timesEquityIds = timesEquityIds;
    }

    public final String getEquityName() {
        return this.equityName;
    }

    public final int getTimes() {
        return this.times;
    }

    @Override
    public String toString() {
        return StringCodec.transform(new byte[]{}, new byte[]{}) + this.equityId + StringCodec.transform(new byte[]{}, new byte[]{}) + this.equityName + StringCodec.transform(new byte[]{}, new byte[]{}) + this.times + StringCodec.transform(new byte[]{}, new byte[]{}) + this.timesEquityIds + ")";
    }

    @Override
    public int hashCode() {
        // Starts from equityId's hash, then for each later field multiplies by 31 and adds that
        // field's hash. times is added as its plain int value, so for example times 3 contributes
        // 3 before the next multiply.
        String value = this.equityId;
        int result = value.hashCode();
        value = this.equityName;
        result = (result * 31 + value.hashCode()) * 31;
        result = (result + this.times) * 31;
        value = this.timesEquityIds;
        return result + value.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FrequencyEquity)) {
            return false;
        } else {
            FrequencyEquity that = (FrequencyEquity)other;
            // Fields are checked in hashCode order and the method stops at the first mismatch;
            // times is compared as a plain int.
            if (!Preconditions.areEqual(this.equityId, that.equityId)) {
                return false;
            } else if (!Preconditions.areEqual(this.equityName, that.equityName)) {
                return false;
            } else if (this.times != that.times) {
                return false;
            } else {
                return Preconditions.areEqual(this.timesEquityIds, that.timesEquityIds);
            }
        }
    }
}
