/*
 * Wraps VipJsonParser.toJsonArray as the response parser for ApiRequest.requestJson.
 * TradeLogRequest.getOrderArray uses the shared INSTANCE to turn the order-list response into a
 * JSONArray.
 */
package app.order;

import functions.ServiceRegistrant;

import app.codec.StringCodec;
import app.equity.VipJsonParser;

import internal.ArityFunction;
import app.runtime.Preconditions;

import org.json.JSONArray;

public final class JsonArrayParser extends ArityFunction<JSONArray> implements ServiceRegistrant<Object, JSONArray> {
    public static final JsonArrayParser INSTANCE = new JsonArrayParser();

    public JsonArrayParser() {
        super(1);
    }

    @Override
    public final JSONArray invoke(Object jsonResponse) {
        // Null responses are rejected before parsing.
        Preconditions.checkNotNullParameter(jsonResponse, StringCodec.transform(new byte[]{}, new byte[]{}));
        return VipJsonParser.INSTANCE.toJsonArray(jsonResponse);
    }
}
