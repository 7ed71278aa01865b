/*
 * Holds one media asset's id, file path, timing, dimensions, type code and optional location,
 * relative path and MIME type. getDirectory chooses between the stored relative path and the file
 * path's parent depending on VersionCheck. getUri turns the id and type code into a content Uri
 * through MediaUriHelper. equals, hashCode and toString cover all fourteen fields, so two entries
 * with the same id but any other difference are treated as distinct.
 */
package app.media;

import mediadb.MediaUriHelper;
import mediadb.VersionCheck;

import android.net.Uri;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class AssetEntity {

    public final long assetId;
    /**
     * path, lat and lng are not final and take part in equals and hashCode, so changing them after
     * the instance is placed in a hash-based collection makes it unfindable there.
     */
    public String path;
    public final long duration;
    public final long createDt;
    public final int width;
    public final int height;
    public final int type;
    public final String displayName;
    public final long modifiedDate;
    public final int orientation;
    public Double lat;
    public Double lng;
    /**
     * Read only by getDirectory when VersionCheck reports Android Q, and may be null when the
     * caller leaves it out.
     */
    public final String androidQRelativePath;
    public final String mimeType;

    public AssetEntity(long assetId, String path, long duration, long createDt,
                       int width, int height, int typeInt, String displayName,
                       long modifiedDate, int orientation,
                       Double lat, Double lng, String androidQRelativePath, String mimeType) {
        this.assetId = assetId;
        this.path = path;
        this.duration = duration;
        this.createDt = createDt;
        this.width = width;
        this.height = height;
        this.type = typeInt;
        this.displayName = displayName;
        this.modifiedDate = modifiedDate;
        this.orientation = orientation;
        this.lat = lat;
        this.lng = lng;
        this.androidQRelativePath = androidQRelativePath;
        this.mimeType = mimeType;
    }

    // Default-arguments constructor: a set bit in defaultMask replaces that argument with null.
    public AssetEntity(long assetId, String path, long duration, long createDt,
                       int width, int height, int typeInt, String displayName,
                       long modifiedDate, int orientation,
                       Double lat, Double lng, String androidQRelativePath, String mimeType,
                       int defaultMask, DefaultConstructorMarker marker) {
        // Bit n of defaultMask matches the parameter at zero-based position n, so 0x400 through
        // 0x2000 (bits 10 to 13) cover lat, lng, androidQRelativePath and mimeType. For example, a
        // mask of 0xC00 nulls lat and lng and keeps the last two values. Other bits have no
        // effect, and marker is not read.
        this(assetId, path, duration, createDt, width, height, typeInt, displayName,
             modifiedDate, orientation,
             (defaultMask & 0x400) != 0 ? null : lat,
             (defaultMask & 0x800) != 0 ? null : lng,
             (defaultMask & 0x1000) != 0 ? null : androidQRelativePath,
             (defaultMask & 0x2000) != 0 ? null : mimeType);
    }

    public String getDirectory() {
        // On Android Q the stored relative path is returned as is, possibly null. Otherwise the
        // parent of the file path is used: /storage/DCIM/a.jpg gives /storage/DCIM, and a bare
        // name such as a.jpg gives null.
        if (VersionCheck.INSTANCE.isAndroidQ()) {
            return androidQRelativePath;
        }
        return new File(path).getParent();
    }

    public Uri getUri() {
        MediaUriHelper uriHelper = MediaUriHelper.INSTANCE;
        // The type code is mapped to a media type first, and that value together with assetId
        // forms the Uri, so the file path plays no part.
        return uriHelper.buildUri(assetId, uriHelper.mediaTypeOf(type));
    }

    public int getWidth() { return width; }
    public Double getLat() { return lat; }
    public long getCreateDt() { return createDt; }
    public String getPath() { return path; }
    public Double getLng() { return lng; }
    public int getHeight() { return height; }
    public long getAssetId() { return assetId; }
    public String getDisplayName() { return displayName; }
    public String getMimeType() { return mimeType; }
    public int getOrientation() { return orientation; }
    public long getModifiedDate() { return modifiedDate; }
    public long getDuration() { return duration; }
    public int getType() { return type; }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AssetEntity)) return false;
        AssetEntity that = (AssetEntity) other;
        // Intrinsics.areEqual is a null-safe equals, so two null optional fields match. lat and
        // lng compare as Double objects, so two NaN values count as equal.
        return assetId == that.assetId
                && Intrinsics.areEqual(path, that.path)
                && duration == that.duration
                && createDt == that.createDt
                && width == that.width
                && height == that.height
                && type == that.type
                && Intrinsics.areEqual(displayName, that.displayName)
                && modifiedDate == that.modifiedDate
                && orientation == that.orientation
                && Intrinsics.areEqual((Object) lat, (Object) that.lat)
                && Intrinsics.areEqual((Object) lng, (Object) that.lng)
                && Intrinsics.areEqual(androidQRelativePath, that.androidQRelativePath)
                && Intrinsics.areEqual(mimeType, that.mimeType);
    }

    @Override
    public int hashCode() {
        // Uses the standard 31-multiplier fold in the same field order as equals. path and
        // displayName are dereferenced directly and must be non-null, while the four nullable
        // fields add 0 when null.
        int hashResult = Long.hashCode(assetId) * 31 + path.hashCode();
        hashResult = hashResult * 31 + Long.hashCode(duration);
        hashResult = hashResult * 31 + Long.hashCode(createDt);
        hashResult = hashResult * 31 + width;
        hashResult = hashResult * 31 + height;
        hashResult = hashResult * 31 + type;
        hashResult = hashResult * 31 + displayName.hashCode();
        hashResult = hashResult * 31 + Long.hashCode(modifiedDate);
        hashResult = hashResult * 31 + orientation;
        hashResult = hashResult * 31 + (lat == null ? 0 : lat.hashCode());
        hashResult = hashResult * 31 + (lng == null ? 0 : lng.hashCode());
        hashResult = hashResult * 31 + (androidQRelativePath == null ? 0 : androidQRelativePath.hashCode());
        hashResult = hashResult * 31 + (mimeType != null ? mimeType.hashCode() : 0);
        return hashResult;
    }

    @Override
    public String toString() {
        return "AssetEntity(id=" + assetId + ", path=" + path
                + ", duration=" + duration + ", createDt=" + createDt
                + ", width=" + width + ", height=" + height + ", type=" + type
                + ", displayName=" + displayName + ", modifiedDate=" + modifiedDate
                + ", orientation=" + orientation + ", lat=" + lat + ", lng=" + lng
                + ", androidQRelativePath=" + androidQRelativePath + ", mimeType=" + mimeType + ")";
    }
}
