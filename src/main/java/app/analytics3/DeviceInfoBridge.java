/*
 * Holds what every remote-config request shares: subclasses give encode and typeId, and the base
 * turns them into the request hooks, with readRawBytes returning the encoded table and
 * writeHeaderExtras writing the type id byte. The static and instance write helpers each create
 * one string in the caller's FlatBufferBuilder and return its offset, for use as a slot value in a
 * table built afterwards, as DeviceInfoWriter.createReport does.
 */
package app.analytics3;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.device2.OperatorLookup;
import app.identity.SdkFacade;
import app.netinfo.NetworkUtils;
import app.network.CompressedRequestBody;
import app.output.DataWriter;
import app.sync3.SyncListener;

import com.google.flatbuffers.FlatBufferBuilder;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * A remote-config request: its body is a FlatBuffer from encode(), framed behind its type id and
 * sent to the address set under "sync_url" in the cloud preferences.
 */
public abstract class DeviceInfoBridge extends CompressedRequestBody {
    /**
     * The listener given at construction; ConfigLoader passes its sync task here.
     */
    public final SyncListener listener;

    public DeviceInfoBridge(Context context, String contentKey, SyncListener listener) {
        super(context, contentKey);
        this.listener = listener;
    }

    public abstract byte[] encode() throws IOException;

    public abstract byte typeId();

    public static int writeLocale(FlatBufferBuilder builder) {
        return builder.createString(Locale.getDefault().toString());
    }

    /** The time zone's offset from UTC in minutes. */
    public static short getTimeoutMinutes() {
        // getOffset includes daylight saving at the current moment; for UTC+5:30 it gives 19800000
        // ms, so 330, and for UTC-8 it gives -480.
        return (short) (TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000);
    }

    public static int writeConfigOne(FlatBufferBuilder builder) {
        return builder.createString(SdkFacade.getBuildId());
    }

    public static int writeConfigThree(FlatBufferBuilder builder) {
        return builder.createString(SdkFacade.getChannel());
    }

    public static int writeConfigFive(FlatBufferBuilder builder) {
        return builder.createString(SdkFacade.getVersionName());
    }

    /** The offsets of the app's tags, or null when it has none. */
    public static int[] writeListValues(FlatBufferBuilder builder) {
        List<String> tags = SdkFacade.getTags();
        // An empty list is treated like no list, so a caller never gets a zero-length array and
        // must handle null instead.
        if (tags == null || tags.isEmpty()) {
            return null;
        }
        int[] offsets = new int[tags.size()];
        for (int i = 0; i < offsets.length; i++) {
            offsets[i] = builder.createString(tags.get(i));
        }
        return offsets;
    }

    public final int writePackageName(FlatBufferBuilder builder) {
        return builder.createString(getContext().getPackageName());
    }

    /** The Wi-Fi network the device is on. */
    public final int writeAddress(FlatBufferBuilder builder) {
        return builder.createString(NetworkUtils.getWifiInfo(getContext()));
    }

    /** The SIM operator's MCC+MNC; 0 when there is none. */
    public final int writeCarrierId(FlatBufferBuilder builder) {
        TelephonyManager telephony = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
        String id = telephony != null ? telephony.getSimOperator() : null;
        // An offset of 0 equals the default that the table's addOffset skips, so a device without
        // a SIM operator leaves the carrier id slot empty rather than holding an empty string.
        return TextUtils.isEmpty(id) ? 0 : builder.createString(id);
    }

    public final int writeCarrierName(FlatBufferBuilder builder) {
        return builder.createString(OperatorLookup.getSimOperatorName(getContext()));
    }

    @Override
    public byte[] readRawBytes() throws IOException {
        return encode();
    }

    @Override
    public String getUrlString() {
        // With no saved "sync_url" the address is the empty string.
        return CloudPrefs.getString4(getContext(), "sync_url", "");
    }

    @Override
    public byte compressionMethod() {
        return (byte) 6;
    }

    @Override
    public byte compressionLevel() {
        return (byte) 101;
    }

    @Override
    public void writeHeaderExtras(DataWriter writer) throws IOException {
        // Only the type id is written as a header extra; the body itself comes from readRawBytes.
        writer.writeByte(typeId());
    }
}
