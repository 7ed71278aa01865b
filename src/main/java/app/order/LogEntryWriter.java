/*
 * Keeps three values captured at construction and writes them into a JSON request body when
 * ApiRequest.requestJson calls invoke. TradeLogRequest.getLogId builds a new one on each call. It
 * passes the request timestamp as accountId, the signature from DeviceInfo.signParams as platform
 * and the SDK region as region.
 */
package app.order;

import functions.ServiceRegistrant;

import kotlin.Unit;

import app.codec.StringCodec;

import internal.ArityFunction;
import app.runtime.Preconditions;

import org.json.JSONObject;

public final class LogEntryWriter extends ArityFunction implements ServiceRegistrant {
    public final long accountId;
    public final String platform;
    public final String region;

    public LogEntryWriter(long accountId, String platform, String region) {
        super(1);
        this.accountId = accountId;
        this.platform = platform;
        this.region = region;
    }

    public final void writeEntry(JSONObject logEntryData) {
        try {
            Preconditions.checkNotNullParameter(logEntryData, StringCodec.transform(new byte[]{}, new byte[]{}));
            // Each put overwrites any earlier value under the same key. A null platform or region
            // removes its key, because org.json drops null values.
            logEntryData.put(StringCodec.transform(new byte[]{}, new byte[]{}), this.accountId);
            logEntryData.put(StringCodec.transform(new byte[]{}, new byte[]{}), this.platform);
            logEntryData.put(StringCodec.transform(new byte[]{}, new byte[]{}), this.region);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public Object invoke(Object p1) {
        writeEntry((JSONObject) p1);
        return Unit.INSTANCE;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
