/*
 * Models one cache row, built either from a ConfigEntry or from a NamedCountRecord.
 * toContentValues turns it into ContentValues, with the value XOR-masked and the module key
 * encoded. XorCodec holds the byte masking used on write and the matching decode. ParcelablePair
 * is a separate id and display-name pair that travels through Android Parcels.
 */
package app.analytics3;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;

import app.text.TextCharsets;

public final class CacheEntry {

    public static final XorCodec MARKER = new XorCodec((byte) 0);

    public static final class XorCodec {

        public XorCodec(byte b) {
            this();
        }

        public XorCodec() {}

        // XORs every byte with 0x78 in place
        public static byte[] xorBytes(byte[] b) {
            // The caller's array is changed and that same array is returned. Applying the mask
            // twice restores the original bytes, which is how decodeString undoes the masking done
            // in toContentValues.
            int length = b.length;
            for (int i = 0; i < length; i++) {
                b[i] ^= 0x78;
            }
            return b;
        }

        /**
         * Unmasks the given array in place before decoding it with the default charset, so the
         * caller's bytes are left unmasked afterwards.
         */
        public static String decodeString(byte[] b) {
            byte[] decoded = xorBytes(b);
            return new String(decoded, TextCharsets.DEFAULT);
        }
    }

    /**
     * Written under column k.
     */
    public String name;
    /**
     * Held as plain text; only the ContentValues copy is masked.
     */
    public String value;
    public int attribute;
    /**
     * Set from the constructors' expiry argument and written as ut.
     */
    public long updateTime;
    /**
     * Module key, written encoded under m_n. Both constructors replace its empty initial value
     * with key.
     */
    public String mKey;

    /**
     * Copies name, value and attribute straight from the config entry.
     */
    public CacheEntry(ConfigEntry configEntry, String key, long expiry) {
        this.mKey = "";
        this.name = "";
        this.value = "";
        this.name = configEntry.getKey();
        this.value = configEntry.getValue();
        this.attribute = configEntry.getAttribute();
        this.updateTime = expiry;
        this.mKey = key;
    }

    /**
     * Builds a count row: name joins the record's text with key, and value is the count in
     * decimal. For example, text clicks, key m1 and count 5 give name clicksm1 and value 5.
     * attribute is always 0.
     */
    public CacheEntry(NamedCountRecord countDataValue, String key, long expiry) {
        this.mKey = "";
        this.name = "";
        this.value = "";
        this.name = countDataValue.getText() + key;
        this.value = String.valueOf(countDataValue.getCount());
        this.attribute = 0;
        this.updateTime = expiry;
        this.mKey = key;
    }

    public final ContentValues toContentValues() {
        ContentValues cache = new ContentValues();
        cache.put("k", this.name);
        // getBytes yields a new array, so masking it in place leaves the value field untouched.
        byte[] valueBytes = this.value.getBytes(TextCharsets.DEFAULT);
        byte[] refined = XorCodec.xorBytes(valueBytes);
        cache.put("v", refined);
        cache.put("a", Integer.valueOf(this.attribute));
        cache.put("ut", Long.valueOf(this.updateTime));
        cache.put("m_n", ModuleRecord.StringCodec.encode(this.mKey));
        return cache;
    }

    @Override
    public final String toString() {
        return super.toString();
    }

    /**
     * writeToParcel and the Parcel constructor must keep the same order, id then displayName, or
     * the two fields swap when the object is rebuilt.
     */
    public static final class ParcelablePair implements Parcelable {

        public static final PairCreator CREATOR = new PairCreator((byte) 0);

        public final String id;
        public final String displayName;

        public ParcelablePair(String id, String displayName) {
            this.id = id;
            this.displayName = displayName;
        }

        public ParcelablePair(Parcel parcel) {
            this.id = parcel.readString();
            this.displayName = parcel.readString();
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.displayName);
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        public static final class PairCreator implements Parcelable.Creator {

            public PairCreator(byte b) {
                this();
            }

            public PairCreator() {}

            /**
             * Rebuilds a pair by reading the two strings in the order writeToParcel wrote them.
             */
            @Override
            public final Object createFromParcel(Parcel source) {
                return new ParcelablePair(source);
            }

            @Override
            public final Object[] newArray(int size) {
                return new ParcelablePair[size];
            }
        }
    }
}
