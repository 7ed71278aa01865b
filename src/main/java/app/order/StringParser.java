/*
 * Wraps VipJsonParser.verifyAndGetToken as the response parser for ApiRequest.requestJson.
 * TradeLogRequest.createRequest uses the shared INSTANCE and returns the resulting string.
 */
package app.order;

import functions.ServiceRegistrant;

import app.codec.StringCodec;
import app.equity.VipJsonParser;

import internal.ArityFunction;
import app.runtime.Preconditions;

public final class StringParser extends ArityFunction<String> implements ServiceRegistrant<Object, String> {
    public static final StringParser INSTANCE = new StringParser();

    public StringParser() {
        super(1);
    }

    @Override
    public final String invoke(Object jsonResponse) {
        // A null response is rejected first.
        Preconditions.checkNotNullParameter(jsonResponse, StringCodec.transform(new byte[]{}, new byte[]{}));
        return VipJsonParser.INSTANCE.verifyAndGetToken(jsonResponse);
    }
}
