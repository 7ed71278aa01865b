/*
 * Holds one asset path's id, name, asset count, type code, isAll flag and optional modified date.
 * It offers a Kotlin-style default-arguments constructor. equals and hashCode use all six fields,
 * including the count, flag and date that can still change after construction.
 */
package app.media;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AssetPathEntity {

    public final String pathId;
    public final String name;
    /**
     * assetCount, isAll and modifiedDate can change after construction and feed equals and
     * hashCode, so an instance must not be mutated while it is a key in a hash-based collection.
     */
    public int assetCount;
    public final int typeInt;
    public boolean isAll;
    public Long modifiedDate;

    public AssetPathEntity(String pathId, String name, int assetCount, int typeInt,
                           boolean isAll, Long modifiedDate) {
        this.pathId = pathId;
        this.name = name;
        this.assetCount = assetCount;
        this.typeInt = typeInt;
        this.isAll = isAll;
        this.modifiedDate = modifiedDate;
    }

    // Default-arguments constructor: bit 0x10 defaults isAll to false, bit 0x20 defaults modifiedDate to null.
    public AssetPathEntity(String pathId, String name, int assetCount, int typeInt,
                           boolean isAll, Long modifiedDate, int defaultMask, DefaultConstructorMarker marker) {
        // Bits 4 and 5 match the zero-based positions of isAll and modifiedDate, so a mask of 0x30
        // yields false and null whatever values are passed. Other bits are ignored.
        this(pathId, name, assetCount, typeInt,
             (defaultMask & 0x10) != 0 ? false : isAll,
             (defaultMask & 0x20) != 0 ? null : modifiedDate);
    }

    public int getAssetCount() { return assetCount; }
    public String getName() { return name; }
    public boolean isAll() { return isAll; }
    public String getPathId() { return pathId; }
    public Long getModifiedDate() { return modifiedDate; }

    public void setModifiedDate(Long modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AssetPathEntity)) return false;
        AssetPathEntity that = (AssetPathEntity) other;
        return Intrinsics.areEqual(pathId, that.pathId)
                && Intrinsics.areEqual(name, that.name)
                && assetCount == that.assetCount
                && typeInt == that.typeInt
                && isAll == that.isAll
                && Intrinsics.areEqual(modifiedDate, that.modifiedDate);
    }

    @Override
    public int hashCode() {
        // pathId and name are dereferenced directly and must be non-null. isAll contributes 1 or
        // 0, and a null modifiedDate contributes 0.
        int hashResult = pathId.hashCode() * 31 + name.hashCode();
        hashResult = hashResult * 31 + assetCount;
        hashResult = hashResult * 31 + typeInt;
        hashResult = hashResult * 31 + (isAll ? 1 : 0);
        hashResult = hashResult * 31 + (modifiedDate == null ? 0 : modifiedDate.hashCode());
        return hashResult;
    }

    @Override
    public String toString() {
        return "AssetPathEntity(id=" + pathId + ", name=" + name
                + ", assetCount=" + assetCount + ", typeInt=" + typeInt
                + ", isAll=" + isAll + ", modifiedDate=" + modifiedDate + ")";
    }
}
