/*
 * Builds a device and app report as a FlatBuffers table and returns its bytes, registering under
 * the "AC" tag with type id 7. encode first creates every string, vector and nested offset. It
 * then passes those offsets and the scalar values to DeviceInfoWriter.createReport, finishes the
 * buffer on that root and extracts the bytes. The values come from Build constants, the app's
 * install and update times, network type, session count and the writer helpers in
 * DeviceInfoBridge.
 */
package app.analytics3;

import android.content.Context;
import android.os.Build;

import app.device2.AppInfo;
import app.device4.DeviceUtils;
import app.identity.AppContext;
import app.netinfo.NetworkUtils;
import app.sync3.SyncListener;

import com.google.flatbuffers.FlatBufferBuilder;

import java.io.IOException;

public final class DeviceReportEncoder extends DeviceInfoBridge {
    public static final CtorTag EMPTY_REPORT = new CtorTag();

    @Override
    public final byte[] encode() throws IOException {
        // FlatBuffers does not allow building strings or vectors while a table is open, so every
        // child object is created here before createReport is called.
        FlatBufferBuilder builder = new FlatBufferBuilder();
        int localeOffset = DeviceInfoBridge.writeLocale(builder);
        short timeoutMinutes = DeviceInfoBridge.getTimeoutMinutes();
        int configThree = DeviceInfoBridge.writeConfigThree(builder);
        int packageName = writePackageName(builder);
        int sessionCount = AppContext.SdkFacade.getSessionCount();
        int configFive = DeviceInfoBridge.writeConfigFive(builder);
        long firstInstallTime = AppInfo.getFirstInstallTime(getContext());
        long lastUpdateTime = AppInfo.getLastUpdateTime(getContext());
        int[] listValues = DeviceInfoBridge.writeListValues(builder);
        // A null list is passed as offset 0, meaning no vector.
        int listVector = listValues != null ? PayloadWriter.writeIntArray(builder, listValues) : 0;
        byte networkType = NetworkUtils.getNetworkType(getContext());
        int brand = builder.createString(Build.BRAND);
        int manufacturer = builder.createString(Build.MANUFACTURER);
        int model = builder.createString(Build.MODEL);
        int empty = builder.createString("");
        int configOne = DeviceInfoBridge.writeConfigOne(builder);
        int address = writeAddress(builder);
        int sdkInt = Build.VERSION.SDK_INT;
        int carrierId = writeCarrierId(builder);
        int carrierName = writeCarrierName(builder);
        builder.finish(DeviceInfoWriter.createReport(builder, localeOffset, System.currentTimeMillis(), timeoutMinutes, configOne, configThree, packageName, sessionCount, configFive, firstInstallTime, lastUpdateTime, listVector, address, sdkInt, networkType, carrierId, carrierName, brand, manufacturer, model, empty));
        return DeviceUtils.extractBytes(builder);
    }

    public DeviceReportEncoder(Context context, SyncListener listener) {
        super(context, "AC", listener);
    }

    @Override
    public final byte typeId() {
        return 7;
    }

    public static final class CtorTag {
        public CtorTag() {
        }

        public CtorTag(byte b) {
            this();
        }
    }
}
