/*
 * Holds one ICY metadata block as its raw bytes plus an optional stream title and stream URL, and
 * can be written to and rebuilt from an Android Parcel. The Parcel constructor and writeToParcel
 * move the same three fields in the same order, and CREATOR builds instances through that
 * constructor. Equality and hashing look only at the raw bytes, so two entries with equal bytes
 * are equal even when their title or URL differ. JIlLILJJ1 hands the title, when there is one, to
 * the supplied builder.
 */
package app.icy;

import ILljl1ii.iLjiLl_2;
import ILljl1ii.jI11lili_2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * A metadata entry for ICY.
 *
 */
public final class IcyMetadataEntry implements Ljl1LjJL.JJJL_2.j11ijIJi_2 {

  public final String streamTitle;
  public final String streamUrl;

  /**
   * The constructor stores this array reference as given, and toString reads its length, so it
   * must not be null.
   */
  public final byte[] rawMetadata;

  public IcyMetadataEntry(
      byte[] rawMetadata, String streamTitle, String streamUrl) {
    this.rawMetadata = rawMetadata;
    this.streamTitle = streamTitle;
    this.streamUrl = streamUrl;
  }

  @Override
  public void JIlLILJJ1(jI11lili_2.j11ijIJi_2 builder) {
    if (streamTitle != null) {
      builder.IiLiLIl(streamTitle);
    }
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    IcyMetadataEntry other = (IcyMetadataEntry) obj;
    // Title and URL are left out of the comparison on purpose of the byte check; hashCode below
    // must use the same array to stay consistent.
    return Arrays.equals(rawMetadata, other.rawMetadata);
  }


  @Override
  public String toString() {
    return String.format(
        "ICY: title=\"%s\", url=\"%s\", rawMetadata.length=\"%s\"",
        streamTitle, streamUrl, rawMetadata.length);
  }

  // Parcelable implementation.

  public IcyMetadataEntry(Parcel in) {
    // Fields are read in exactly the order writeToParcel writes them: bytes, then title, then URL;
    // changing one order without the other breaks the round trip.
    rawMetadata = liJlj11j.JJJL_2.iIlL1j1li(in.createByteArray());
    streamTitle = in.readString();
    streamUrl = in.readString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeByteArray(rawMetadata);
    dest.writeString(streamTitle);
    dest.writeString(streamUrl);
  }

  @Override
  public byte[] LjLi1jJlJ() {
    return Ljl1LjJL.j11ijIJi_2.JJJL(this);
  }

  @Override
  public iLjiLl_2 LlJJ() {
    return Ljl1LjJL.j11ijIJi_2.j11ijIJi(this);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(rawMetadata);
  }

  public static final Parcelable.Creator<IcyMetadataEntry> CREATOR =
      new Parcelable.Creator<IcyMetadataEntry>() {
        @Override
        public IcyMetadataEntry createFromParcel(Parcel in) {
          return new IcyMetadataEntry(in);
        }

        @Override
        public IcyMetadataEntry[] newArray(int size) {
          return new IcyMetadataEntry[size];
        }
      };
}
