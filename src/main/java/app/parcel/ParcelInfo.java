/*
 * Parcelable wrapper around a Condition. It writes the condition as a nested Parcelable, rebuilds
 * it through CREATOR using the Condition class loader, and forwards matches calls to it.
 */
package app.parcel;

import app.condition.Condition;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelInfo implements Parcelable {
    public Condition info;

    public ParcelInfo(Condition info) {
        this.info = info;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ParcelInfo> CREATOR = new Creator<ParcelInfo>() {
        @Override
        public ParcelInfo createFromParcel(Parcel parcel) {
            return new ParcelInfo(parcel);
        }

        @Override
        public ParcelInfo[] newArray(int size) {
            return new ParcelInfo[size];
        }
    };

    public static ParcelInfo wrap(Condition info) {
        return new ParcelInfo(info);
    }

    public ParcelInfo(Parcel parcel) {
        this.info = (Condition) parcel.readParcelable(Condition.class.getClassLoader());
    }

    /**
     * If info is null, for example after unparceling a null condition, this throws
     * NullPointerException.
     */
    public boolean matches(long value, int flag1, int flag2) {
        return info.matches(value, flag1, flag2);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(info, flags);
    }
}
