/*
 * Wraps VipJsonParser.parseEquityLog so it can serve as the response parser that
 * ApiRequest.requestJson takes; TradeLogRequest.getLogId uses the shared INSTANCE.
 */
package app.order;

import functions.ServiceRegistrant;

import app.codec.StringCodec;
import app.equity.VipJsonParser;

import com.brilaria.lazyprofit.bean.EquityLogId;

import internal.ArityFunction;
import app.runtime.Preconditions;

public final class EquityLogParser extends ArityFunction<EquityLogId> implements ServiceRegistrant<Object, EquityLogId> {
    public static final EquityLogParser INSTANCE = new EquityLogParser();

    public EquityLogParser() {
        super(1);
    }

    @Override
    public final EquityLogId invoke(Object jsonResponse) {
        // A null response fails here, before the parser is reached.
        Preconditions.checkNotNullParameter(jsonResponse, StringCodec.transform(new byte[]{}, new byte[]{}));
        return VipJsonParser.INSTANCE.parseEquityLog(jsonResponse);
    }
}
