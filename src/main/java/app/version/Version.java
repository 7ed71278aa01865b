/*
 * Immutable major.minor.patch version that can be ordered, used as a hash key and passed through a
 * Parcel. patchLegacy is set equal to patch in both constructors, and only the three main parts
 * are parceled.
 */
package app.version;

import android.os.Parcel;
import android.os.Parcelable;

public final class Version implements Comparable<Version>, Parcelable {
    public final static Creator<Version> CREATOR = new Creator<Version>() {
        @Override
        public Version createFromParcel(Parcel source) {
            return new Version(source);
        }

        @Override
        public Version[] newArray(int size) {
            return new Version[size];
        }
    };

    public final int major;
    public final int minor;
    public final int patch;

    /**
     * @deprecated Use {@link #patch} instead
     */
    @Deprecated
    public final int patchLegacy;

    public Version(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.patchLegacy = patch;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact class, and leaves patchLegacy out because it always equals patch.
        if (o == null || Version.class != o.getClass()) return false;
        Version version = (Version) o;
        return major == version.major && minor == version.minor && patch == version.patch;
    }

    @Override
    public int hashCode() {
        int hashCode = major;
        hashCode = 31 * hashCode + minor;
        hashCode = 31 * hashCode + patch;
        return hashCode;
    }

    @Override
    public int compareTo(Version o) {
        // Orders by major, then minor, then patch; 1.2.3 against 1.3.0 gives 2 - 3 = -1.
        int compare = major - o.major;
        if (compare == 0) {
            compare = minor - o.minor;
            if (compare == 0) {
                compare = patch - o.patch;
            }
        }
        return compare;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in Version(Parcel); patchLegacy is rebuilt
        // from patch, not written.
        dest.writeInt(major);
        dest.writeInt(minor);
        dest.writeInt(patch);
    }

    public Version(Parcel parcel) {
        this.major = parcel.readInt();
        this.minor = parcel.readInt();
        this.patch = parcel.readInt();
        this.patchLegacy = patch;
    }

    public String toString() {
        return major + "." + minor + "." + patch;
    }
}
