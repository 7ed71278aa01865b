/*
 * Immutable value holding an id, an optional name, an integer type and a label, with equality and
 * hashing over all four fields. The constructor rejects a null id or label, while the name may
 * stay null. isRecurringType classifies the type code.
 */
package app.equity2;

import app.codec.StringCodec;
import runtime.Preconditions;

public final class EquityItem {
    public final String equityId;

    public final String equityName;

    public final int type;

    public final String label;


    /**
     * equityName is not checked here, so it is the one field that may hold null.
     */
    public EquityItem(String equityId, String equityName, int type, String label) {
        Preconditions.checkParameterNotNull(equityId, StringCodec.transform(new byte[]{}, new byte[]{}));
        Preconditions.checkParameterNotNull(label, StringCodec.transform(new byte[]{}, new byte[]{}));
        this.equityId = equityId;
        this.equityName = equityName;
        this.type = type;
        this.label = label;
    }

    public final String getEquityId() {
        return this.equityId;
    }

    public final String getEquityName() {
        return this.equityName;
    }

    public final int getType() {
        return this.type;
    }

    public final String getLabel() {
        return this.label;
    }

    /**
     * True only for type codes 2, 3 and 4; for example type 1 or type 5 gives false.
     */
    public final boolean isRecurringType() {
        int type = this.type;
        return type == 2 || type == 3 || type == 4;
    }

    @Override
    public String toString() {
        // Each field follows its own StringCodec.transform label, and the text ends with a closing
        // parenthesis.
        return StringCodec.transform(new byte[]{}, new byte[]{}) + this.equityId + StringCodec.transform(new byte[]{}, new byte[]{}) + this.equityName + StringCodec.transform(new byte[]{}, new byte[]{}) + this.type + StringCodec.transform(new byte[]{}, new byte[]{}) + this.label + ")";
    }

    @Override
    public int hashCode() {
        // Folds the four fields with multiplier 31 in declaration order. A null name contributes
        // 0, which matches equals, where names are compared through Preconditions.areEqual.
        String value = this.equityId;
        int idHash = value.hashCode() * 31;
        value = this.equityName;
        int result = idHash + (value == null ? 0 : value.hashCode());
        result = (result * 31 + this.type) * 31;
        value = this.label;
        return result + value.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof EquityItem)) {
            return false;
        } else {
            EquityItem that = (EquityItem)other;
            if (!Preconditions.areEqual(this.equityId, that.equityId)) {
                return false;
            } else if (!Preconditions.areEqual(this.equityName, that.equityName)) {
                return false;
            } else if (this.type != that.type) {
                return false;
            } else {
                return Preconditions.areEqual(this.label, that.label);
            }
        }
    }
}
