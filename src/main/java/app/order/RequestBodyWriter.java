/*
 * Holds the fields of one order-creation request and writes them into the JSON body when
 * ApiRequest.requestJson invokes it. TradeLogRequest.createRequest builds one per call. It passes
 * the signature as bannerId, the token as source, the device JSON as deckId and the signed
 * parameter map as logId.
 */
package app.order;

import functions.ServiceRegistrant;

import kotlin.Unit;

import app.codec.StringCodec;
import app.equity2.EquityItem;

import internal.ArityFunction;
import app.runtime.Preconditions;

import java.util.Map;

import org.json.JSONObject;

public final class RequestBodyWriter extends ArityFunction implements ServiceRegistrant {
    public final String region;
    public final String bannerId;
    public final String source;
    public final String orderId;
    public final EquityItem eventId;
    public final Integer familyId;
    public final int level;
    public final JSONObject deckId;
    public final Map<String, String> logId;

    public RequestBodyWriter(String region2, String bannerId2, String source2, String orderId2, EquityItem eventId2, Integer familyId2, int level2, JSONObject deckId2, Map<String, String> logId2) {
        super(1);
        this.region = region2;
        this.bannerId = bannerId2;
        this.source = source2;
        this.orderId = orderId2;
        this.eventId = eventId2;
        this.familyId = familyId2;
        this.level = level2;
        this.deckId = deckId2;
        this.logId = logId2;
    }

    public final void writeBody(JSONObject body) {
        try {
            Preconditions.checkNotNullParameter(body, StringCodec.transform(new byte[]{}, new byte[]{}));
            JSONObject jSONObject = body;
            jSONObject.put(StringCodec.transform(new byte[]{}, new byte[]{}), this.region);
            jSONObject.put(StringCodec.transform(new byte[]{}, new byte[]{}), this.bannerId);
            jSONObject.put(StringCodec.transform(new byte[]{}, new byte[]{}), this.source);
            jSONObject.put(StringCodec.transform(new byte[]{}, new byte[]{}), this.orderId);
            // eventId must be non-null, because getEquityId is called on it without a check and
            // would throw NullPointerException here.
            jSONObject.put(StringCodec.transform(new byte[]{}, new byte[]{}), this.eventId.getEquityId());
            // A null familyId leaves its key out, because org.json removes a key when it is put
            // with null.
            jSONObject.put(StringCodec.transform(new byte[]{}, new byte[]{}), this.familyId);
            int separatorTemplate = this.level;
            // -1 marks an absent level. A level of 5 is written as 5, while -1 skips the key
            // entirely.
            if (separatorTemplate != -1) {
                jSONObject.put(StringCodec.transform(new byte[]{}, new byte[]{}), separatorTemplate);
            }
            // This timestamp is read when the body is written, not when the writer was built. It
            // can therefore differ from the timestamp already inside logId.
            jSONObject.put(StringCodec.transform(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            jSONObject.put(StringCodec.transform(new byte[]{}, new byte[]{}), this.deckId);
            // The map entries are copied last, so an entry whose key matches a field written above
            // replaces that field's value.
            for (Map.Entry<String, String> entry : this.logId.entrySet()) {
                jSONObject.put(entry.getKey(), entry.getValue());
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public Object invoke(Object p1) {
        writeBody((JSONObject) p1);
        return Unit.INSTANCE;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
