/*
 * A Callable that, when the device has a network connection, logs a start bundle, sends a
 * device-info request built from ActivityTracker's info source, and logs how it went. A successful
 * response with non-empty headers has its statusType compared with an int stored through
 * RemotePrefs; when they differ, the headers are logged, sendResultBundle pushes the result and
 * header events and clears a preferences store, and a broadcast goes to this app's own package.
 * Every run that gets past the network check logs a completion bundle holding the error type. The
 * result is true only when errorType is 0.
 */
package app.sync4;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.work.Data;

import app.analytics.EventLogger;
import app.codec.StringCodec;
import app.identity.SdkFacade;
import app.ipc.RemotePrefs;
import app.netinfo.NetworkUtils;
import app.network3.RequestExecutor;
import app.network3.Result;
import app.report3.CachedResponse;
import app.report3.DeviceInfoRequest;
import app.report3.ResponseDecoder;
import baseinfo.BaseInfoSource;
import app.runtime.RuntimeInfo;

import java.util.Map;
import java.util.concurrent.Callable;

public class StatusSyncTask implements Callable {

    /**
     * May be null; the start bundle then omits the two input values.
     */
    public Data inputData;

    public StatusSyncTask(Data inputData) {
        this.inputData = inputData;
    }

    public Boolean runSync() {
        Context context = SdkFacade.getContext();
        
        // Without a connection the task returns false at once, with no logging and no request.
        if (!NetworkUtils.isNetworkConnected(context)) {
            return Boolean.FALSE;
        }

        Bundle logData = new Bundle();
        logData.putString(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), StringCodec.Codec.transform(new byte[]{}, new byte[]{}));
        
        if (inputData != null) {
            // getLong falls back to 0L when the key is absent.
            logData.putLong(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), inputData.getLong(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), 0L));
            logData.putString(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), inputData.getString(StringCodec.Codec.transform(new byte[]{}, new byte[]{})));
        }

        EventLogger.BundleLogger.logBundle(logData);

        BaseInfoSource deviceInfo = ActivityTracker.getInstance().getInfoSource();
        
        // Create and execute request
        DeviceInfoRequest request = new DeviceInfoRequest(context, deviceInfo);
        ResponseDecoder responseDecoder = new ResponseDecoder(context);
        // The Result is used on the next line, so this call must finish the request before runSync
        // continues.
        Result result = new RequestExecutor<>(context, request, responseDecoder).execute3();

        // Prepare result bundle for logging
        Bundle endSyncData = new Bundle();
        boolean success = true;

        // Any nonzero errorType marks failure, and result.data is not read in that case.
        if (result.errorType != 0) {
            success = false;
        } else {
            // When errorType is 0, data is cast to CachedResponse; it may still be null, which
            // skips both branches below.
            CachedResponse cachedResponse = (CachedResponse) result.data;
            
            if (cachedResponse != null && cachedResponse.headers != null && !cachedResponse.headers.isEmpty()) {
                endSyncData.putString(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), cachedResponse.contentType);
                
                // Check if response code has changed
                int currentCode = RemotePrefs.getInt(context, StringCodec.Codec.transform(new byte[]{}, new byte[]{}), StringCodec.Codec.transform(new byte[]{}, new byte[]{}), 0);
                // The stored value defaults to 0 when absent; for example, stored 0 with
                // statusType 3 takes the change branch, while statusType 0 counts as unchanged.
                if (cachedResponse.statusType == currentCode) {
                    endSyncData.putString(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), StringCodec.Codec.transform(new byte[]{}, new byte[]{}));
                } else {
                    endSyncData.putString(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), StringCodec.Codec.transform(new byte[]{}, new byte[]{}));
                    
                    EventLogger.logMap(cachedResponse.headers);
                    // The events are sent before the broadcast below, so that order is kept
                    // whenever a change is detected.
                    sendResultBundle(context, cachedResponse);
                    
                    // Trigger additional broadcast
                    Intent broadcastIntent = new Intent(RuntimeInfo.BROADCAST_ACTION);
                    // setPackage limits delivery to receivers in this app's own package.
                    broadcastIntent.setPackage(context.getPackageName());
                    context.sendBroadcast(broadcastIntent);
                }
            } else if (cachedResponse != null) {
                // A response with null or empty headers records only its content type and still
                // counts as success.
                endSyncData.putString(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), cachedResponse.contentType);
            }
        }

        // Log completion
        endSyncData.putString(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), StringCodec.Codec.transform(new byte[]{}, new byte[]{}));
        // errorType is logged as a decimal string, for failures and successes alike.
        endSyncData.putString(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), String.valueOf(result.errorType));
        EventLogger.BundleLogger.logBundle(endSyncData);

        return success;
    }

    /**
     * Reads response.headers without a null check, so callers must pass a response whose headers
     * map is non-null; runSync only calls it after checking that the headers are not empty.
     */
    public final void sendResultBundle(Context context, CachedResponse response) {
        Bundle resultBundle = new Bundle();
        
        // The URL key is left out entirely when the URL is null, while statusType is always
        // written.
        if (response.url != null) {
            resultBundle.putString(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), response.url);
        }
        resultBundle.putInt(StringCodec.Codec.transform(new byte[]{}, new byte[]{}), response.statusType);

        // Send main bundle first
        RemotePrefs.sendEvent(context, StringCodec.Codec.transform(new byte[]{}, new byte[]{}), resultBundle);

        // Clear preferences after sending bundle
        RemotePrefs.clearPrefs(context, StringCodec.Codec.transform(new byte[]{}, new byte[]{}));

        // Create and send headers bundle
        Bundle headers = new Bundle();
        // Each header becomes a string entry under its own key in a separate bundle, sent after
        // the preferences are cleared.
        for (Map.Entry<String, String> entry : response.headers.entrySet()) {
            headers.putString(entry.getKey(), entry.getValue());
        }
        
        RemotePrefs.sendEvent(context, StringCodec.Codec.transform(new byte[]{}, new byte[]{}), headers);
    }

    @Override
    public Object call() throws Exception {
        // Delegates to runSync, so the caller gets a Boolean and sees any runtime exception it
        // throws.
        return runSync();
    }
}
