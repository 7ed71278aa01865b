/*
 * Holds one list of TimedLine entries in a final field and bases equality, hashing and the string
 * form entirely on that list.
 */
package app.cache;

import app.codec.StringCodec.Codec;

import app.files.TimedLine;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * 包裹List的实体类
 */
public final class ItemList {
    public final List<TimedLine> items;

    public ItemList(List<TimedLine> items) {
        this.items = items;
    }

    public final List<TimedLine> getItems() {
        return this.items;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ItemList) {
                ItemList other = (ItemList)o;
                // Intrinsics.areEqual is null-safe, so two holders with null lists are equal;
                // otherwise List.equals compares the elements in order.
                if (Intrinsics.areEqual(this.items, other.items)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        List<TimedLine> list = this.items;
        // A null list hashes to 0, which keeps hashCode consistent with equals treating two null
        // lists as equal.
        return list != null ? list.hashCode() : 0;
    }

    @Override
    public String toString() {
        // The list's own toString is placed between two codec-produced fragments.
        return Codec.delegate(new byte[]{}, new byte[]{}) + this.items
                + Codec.delegate(new byte[]{}, new byte[]{});
    }
}
