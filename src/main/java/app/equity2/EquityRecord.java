/*
 * Immutable record of ten string fields: an id and name, two id lists, and the id and name of a
 * time-based, a frequency-based and a white entry. Every field must be non-null, and the
 * ten-argument constructor checks this. The no-argument and masked constructors both route through
 * it, supplying empty strings where a mask bit is set. equals and hashCode cover all ten fields in
 * declaration order, so two records match only when every string matches.
 */
package app.equity2;

import app.codec.StringCodec;
import kotlin.jvm.internal.DefaultConstructorMarker;
import runtime.Preconditions;

public final class EquityRecord {
    /**
     * Every field is public and final, so callers may read the field directly or, for the first
     * four, use its getter.
     */
    public final String equityId;

    public final String equityName;

    public final String timesEquityIds;

    public final String equityIds;

    public final String timeBasedEquityId;

    public final String frequencyEquityId;

    public final String whiteEquityId;

    public final String timeBasedEquityName;

    public final String frequencyEquityName;

    public final String whiteEquityName;

    /**
     * Mask 1023 is binary 1111111111, which sets every bit from 1 through 512. Each of the ten
     * fields therefore becomes an empty string, and the null arguments are never used.
     */
    public EquityRecord() {
        this(null, null, null, null, null, null, null, null, null, null, 1023, null);
    }

    /**
     * Each of the ten arguments goes through Preconditions.checkParameterNotNull in parameter
     * order before any field is assigned.
     */
    public EquityRecord(String equityId, String equityName, String timesEquityIds, String equityIds, String timeBasedEquityId, String frequencyEquityId, String whiteEquityId, String timeBasedEquityName, String frequencyEquityName, String whiteEquityName) {
        Preconditions.checkParameterNotNull(equityId, StringCodec.transform(new byte[]{}, new byte[]{}));
        Preconditions.checkParameterNotNull(equityName, StringCodec.transform(new byte[]{}, new byte[]{}));
        Preconditions.checkParameterNotNull(timesEquityIds, StringCodec.transform(new byte[]{}, new byte[]{}));
        Preconditions.checkParameterNotNull(equityIds, StringCodec.transform(new byte[]{}, new byte[]{}));
        Preconditions.checkParameterNotNull(timeBasedEquityId, StringCodec.transform(new byte[]{}, new byte[]{}));
        Preconditions.checkParameterNotNull(frequencyEquityId, StringCodec.transform(new byte[]{}, new byte[]{}));
        Preconditions.checkParameterNotNull(whiteEquityId, StringCodec.transform(new byte[]{}, new byte[]{}));
        Preconditions.checkParameterNotNull(timeBasedEquityName, StringCodec.transform(new byte[]{}, new byte[]{}));
        Preconditions.checkParameterNotNull(frequencyEquityName, StringCodec.transform(new byte[]{}, new byte[]{}));
        Preconditions.checkParameterNotNull(whiteEquityName, StringCodec.transform(new byte[]{}, new byte[]{}));
        this.equityId = equityId;
        this.equityName = equityName;
        this.timesEquityIds = timesEquityIds;
        this.equityIds = equityIds;
        this.timeBasedEquityId = timeBasedEquityId;
        this.frequencyEquityId = frequencyEquityId;
        this.whiteEquityId = whiteEquityId;
        this.timeBasedEquityName = timeBasedEquityName;
        this.frequencyEquityName = frequencyEquityName;
        this.whiteEquityName = whiteEquityName;
    }

    // Each set bit of mask replaces the matching argument with an empty string.
    public EquityRecord(String equityId, String equityName, String timesEquityIds, String equityIds, String timeBasedEquityId, String frequencyEquityId, String whiteEquityId, String timeBasedEquityName, String frequencyEquityName, String whiteEquityName, int mask, DefaultConstructorMarker marker) {
        // Bits follow parameter order: bit 1 is equityId, bit 2 is equityName, and so on up to bit
        // 512 for whiteEquityName. For example, mask 5 (1 + 4) blanks equityId and timesEquityIds
        // and keeps the other eight arguments. The last test is written with == 0 and its branches
        // swapped, which gives the same result as the others.
        this((mask & 1) != 0 ? "" : equityId,
                (mask & 2) != 0 ? "" : equityName,
                (mask & 4) != 0 ? "" : timesEquityIds,
                (mask & 8) != 0 ? "" : equityIds,
                (mask & 16) != 0 ? "" : timeBasedEquityId,
                (mask & 32) != 0 ? "" : frequencyEquityId,
                (mask & 64) != 0 ? "" : whiteEquityId,
                (mask & 128) != 0 ? "" : timeBasedEquityName,
                (mask & 256) != 0 ? "" : frequencyEquityName,
                (mask & 512) == 0 ? whiteEquityName : "");
    }

    public final String getEquityId() {
        return this.equityId;
    }

    public final String getEquityName() {
        return this.equityName;
    }

    public final String getTimesEquityIds() {
        return this.timesEquityIds;
    }

    public final String getEquityIds() {
        return this.equityIds;
    }

    @Override
    public String toString() {
        // Fields appear in declaration order, each after its own StringCodec.transform label, and
        // the text ends with a closing parenthesis.
        return StringCodec.transform(new byte[]{}, new byte[]{}) + this.equityId + StringCodec.transform(new byte[]{}, new byte[]{}) + this.equityName + StringCodec.transform(new byte[]{}, new byte[]{}) + this.timesEquityIds + StringCodec.transform(new byte[]{}, new byte[]{}) + this.equityIds + StringCodec.transform(new byte[]{}, new byte[]{}) + this.timeBasedEquityId + StringCodec.transform(new byte[]{}, new byte[]{}) + this.frequencyEquityId + StringCodec.transform(new byte[]{}, new byte[]{}) + this.whiteEquityId + StringCodec.transform(new byte[]{}, new byte[]{}) + this.timeBasedEquityName + StringCodec.transform(new byte[]{}, new byte[]{}) + this.frequencyEquityName + StringCodec.transform(new byte[]{}, new byte[]{}) + this.whiteEquityName + ")";
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier fold: start from equityId's hash, then for each following field
        // multiply the running value by 31 and add that field's hash. No field is null-checked
        // here, which depends on the constructor rule that all ten are non-null.
        String value = this.equityId;
        int result = value.hashCode();
        value = this.equityName;
        // The trailing * 31 prepares the next addition, so each later line adds one hash and then
        // multiplies again. The last field is added without a further multiply.
        result = (result * 31 + value.hashCode()) * 31;
        value = this.timesEquityIds;
        result = (result + value.hashCode()) * 31;
        value = this.equityIds;
        result = (result + value.hashCode()) * 31;
        value = this.timeBasedEquityId;
        result = (result + value.hashCode()) * 31;
        value = this.frequencyEquityId;
        result = (result + value.hashCode()) * 31;
        value = this.whiteEquityId;
        result = (result + value.hashCode()) * 31;
        value = this.timeBasedEquityName;
        result = (result + value.hashCode()) * 31;
        value = this.frequencyEquityName;
        result = (result + value.hashCode()) * 31;
        value = this.whiteEquityName;
        return result + value.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof EquityRecord)) {
            return false;
        } else {
            EquityRecord that = (EquityRecord)other;
            // Fields are compared in the same order as in hashCode and the method stops at the
            // first mismatch, so records equal here produce the same hash.
            if (!Preconditions.areEqual(this.equityId, that.equityId)) {
                return false;
            } else if (!Preconditions.areEqual(this.equityName, that.equityName)) {
                return false;
            } else if (!Preconditions.areEqual(this.timesEquityIds, that.timesEquityIds)) {
                return false;
            } else if (!Preconditions.areEqual(this.equityIds, that.equityIds)) {
                return false;
            } else if (!Preconditions.areEqual(this.timeBasedEquityId, that.timeBasedEquityId)) {
                return false;
            } else if (!Preconditions.areEqual(this.frequencyEquityId, that.frequencyEquityId)) {
                return false;
            } else if (!Preconditions.areEqual(this.whiteEquityId, that.whiteEquityId)) {
                return false;
            } else if (!Preconditions.areEqual(this.timeBasedEquityName, that.timeBasedEquityName)) {
                return false;
            } else if (!Preconditions.areEqual(this.frequencyEquityName, that.frequencyEquityName)) {
                return false;
            } else {
                return Preconditions.areEqual(this.whiteEquityName, that.whiteEquityName);
            }
        }
    }
}
