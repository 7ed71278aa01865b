/*
 * Immutable value for a time-based entry: an id, a name, an end time stored as a long and a string
 * of related ids. Gson maps the fields to JSON keys through SerializedName. The three strings must
 * be non-null at construction, and equals and hashCode cover all four fields in declaration order.
 */
package app.equity2;

import com.google.gson.annotations.SerializedName;

import app.codec.StringCodec;
import runtime.Preconditions;

public final class TimeEquity {
    @SerializedName(value = "equityId")
    public final String equityId;
    @SerializedName(value = "equityName")
    public final String equityName;
    /**
     * endTime is a plain long with no unit conversion here; this class only stores, compares and
     * hashes it.
     */
    @SerializedName(value = "endTime")
    public final long endTime;
    @SerializedName(value = "equityIds")
    public final String equityIds;

    public TimeEquity(String equityId, String equityName, long endTime, String equityIds) {
        Preconditions.checkParameterNotNull(equityId, StringCodec.transform(new byte[]{}, new byte[]{}));
        Preconditions.checkParameterNotNull(equityName, StringCodec.transform(new byte[]{}, new byte[]{}));
        Preconditions.checkParameterNotNull(equityIds, StringCodec.transform(new byte[]{}, new byte[]{}));
        this.equityId = equityId;
        this.equityName = equityName;
        this.endTime = endTime;
        this.equityIds = equityIds;
    }

    public final String getEquityName() {
        return this.equityName;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    @Override
    public String toString() {
        return StringCodec.transform(new byte[]{}, new byte[]{}) + this.equityId + StringCodec.transform(new byte[]{}, new byte[]{}) + this.equityName + StringCodec.transform(new byte[]{}, new byte[]{}) + this.endTime + StringCodec.transform(new byte[]{}, new byte[]{}) + this.equityIds + ")";
    }

    @Override
    public int hashCode() {
        String value = this.equityId;
        int result = value.hashCode();
        value = this.equityName;
        result = (result * 31 + value.hashCode()) * 31;
        // Long.hashCode folds the 64-bit value to an int by XORing its upper and lower 32 bits.
        // For example, endTime 1L << 32 and endTime 1 hash the same, yet equals still tells them
        // apart.
        result = (result + Long.hashCode(this.endTime)) * 31;
        value = this.equityIds;
        return result + value.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TimeEquity)) {
            return false;
        } else {
            TimeEquity that = (TimeEquity)other;
            // Comparisons run in hashCode order and stop at the first mismatch; endTime must match
            // exactly as a long.
            if (!Preconditions.areEqual(this.equityId, that.equityId)) {
                return false;
            } else if (!Preconditions.areEqual(this.equityName, that.equityName)) {
                return false;
            } else if (this.endTime != that.endTime) {
                return false;
            } else {
                return Preconditions.areEqual(this.equityIds, that.equityIds);
            }
        }
    }
}
