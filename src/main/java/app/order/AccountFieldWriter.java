/*
 * Writes the ad SDK instance's region and token into a JSON request body.
 * TradeLogRequest.getOrderArray passes the shared INSTANCE to ApiRequest.requestJson as its body
 * writer, and invoke casts its argument and delegates to writeAccountFields.
 */
package app.order;

import functions.ServiceRegistrant;

import kotlin.Unit;

import app.codec.StringCodec;
import app.core2.AdSdk;

import internal.ArityFunction;
import app.runtime.Preconditions;

import org.json.JSONObject;

public final class AccountFieldWriter extends ArityFunction implements ServiceRegistrant {
    public static final AccountFieldWriter INSTANCE = new AccountFieldWriter();

    public AccountFieldWriter() {
        super(1);
    }

    public final void writeAccountFields(JSONObject body) {
        try {
            Preconditions.checkNotNullParameter(body, StringCodec.transform(new byte[]{}, new byte[]{}));
            // Both values are read from AdSdk.builder's instance each time a body is written, not
            // cached. If either value is null, org.json's put removes that key instead of storing
            // it.
            AdSdk.Builder builder = AdSdk.builder;
            body.put(StringCodec.transform(new byte[]{}, new byte[]{}), builder.getInstance().getRegion());
            body.put(StringCodec.transform(new byte[]{}, new byte[]{}), builder.getInstance().getToken());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public Object invoke(Object p1) {
        writeAccountFields((JSONObject) p1);
        return Unit.INSTANCE;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
