/*
 * Immutable lookup key built from a name, a namespace, a long version and two ints, compared by
 * value across all five fields. The constructor passes name and namespace to
 * Preconditions.checkNotNullParameter before it assigns any field. equals and hashCode use the
 * same fields in the same order, so keys that are equal also hash equal, and instances can serve
 * as hash map or set keys. toString joins the fields in declaration order, with separators from
 * Codec.transform.
 */
package app.cache;

import util.Preconditions;

import app.codec.Codec;

public final class TableKey {
    public final String name;
    public final String namespace;
    public final long version;
    public final int rank;
    public final int slot;

    public TableKey(String name, String namespace, long version, int rank, int slot) {
        Preconditions.checkNotNullParameter(name, Codec.transform(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNullParameter(namespace, Codec.transform(new byte[]{}, new byte[]{}));
        this.name = name;
        this.namespace = namespace;
        this.version = version;
        this.rank = rank;
        this.slot = slot;
    }

    public final int getRank() {
        return this.rank;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TableKey)) {
            return false;
        } else {
            TableKey that = (TableKey) other;
            if (!Preconditions.areEqual(this.name, that.name)) {
                return false;
            } else if (!Preconditions.areEqual(this.namespace, that.namespace)) {
                return false;
            } else if (this.version != that.version) {
                return false;
            } else if (this.rank != that.rank) {
                return false;
            } else {
                return this.slot == that.slot;
            }
        }
    }

    @Override
    public int hashCode() {
        // A null string field contributes 0, so hashing never dereferences a null name or
        // namespace.
        int result = this.name != null ? this.name.hashCode() : 0;
        result = 31 * result + (this.namespace != null ? this.namespace.hashCode() : 0);
        // Folds the 64-bit version into 32 bits by XOR of its high and low halves; for example,
        // version 1L<<32 gives 2^32+1, which truncates to 1.
        result = 31 * result + (int) (this.version ^ this.version >>> 32);
        result = 31 * result + this.rank;
        result = 31 * result + this.slot;
        return result;
    }

    public final long getVersion() {
        return this.version;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public String toString() {
        return Codec.transform(new byte[]{}, new byte[]{}) + this.name + Codec.transform(new byte[]{}, new byte[]{}) + this.namespace + Codec.transform(new byte[]{}, new byte[]{}) + this.version + Codec.transform(new byte[]{}, new byte[]{}) + this.rank + Codec.transform(new byte[]{}, new byte[]{}) + this.slot + Codec.transform(new byte[]{}, new byte[]{});
    }
}
