/*
 * Builds the two member-order calls on ApiRequest.requestJson. Each method makes a writer lambda
 * that fills the JSON body and a parser for the answer, then sends both to pageUrl or submitUrl.
 * getVipOrders sends the account fields, page, page size and equity name, and parses the answer
 * with VipJsonParser.parseOrderPage. queryOrderDetail sends the order's JSON together with the
 * key, grade, token, model and flow.
 */
package app.order;

import app.codec.StringCodec;
import app.equity.VipJsonParser;
import app.equity2.EquityResult;
import app.http.ApiRequest;

import com.brilaria.lazyprofit.bean.ReturnPageData;
import com.brilaria.lazyprofit.bean.VipOrder;

import functions.ServiceRegistrant;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.json.JSONObject;

/**
 * 会员订单接口: 分页查询订单, 提交订单
 */
public final class OrderApi {
    public final String submitUrl;
    public final String pageUrl;

    public OrderApi(String submitUrl, String pageUrl, int mask, DefaultConstructorMarker marker) {
        // Each set bit of mask drops that argument: bit 1 drops submitUrl and bit 2 drops pageUrl.
        // With mask 3 both become null, and the main constructor turns them into empty strings;
        // marker is not read.
        this((mask & 1) != 0 ? null : submitUrl, (mask & 2) != 0 ? null : pageUrl);
    }

    public OrderApi(String submitUrl, String pageUrl) {
        // Null URLs become empty strings, so neither field is ever null.
        this.submitUrl = submitUrl == null ? "" : submitUrl;
        this.pageUrl = pageUrl == null ? "" : pageUrl;
    }

    // 拉取一页订单 (挂起函数: 在调用方的IO线程上直接返回结果)
    public final Object getVipOrders(int page, int pageSize, String equityName, Continuation<? super ReturnPageData<VipOrder>> continuation) {
        // JSONObject.put declares the checked JSONException, which this lambda can't throw, so the
        // catch passes it on through rethrow.
        ServiceRegistrant<JSONObject, Object> writer = body -> {
            try {
                AccountFieldWriter.INSTANCE.writeAccountFields(body);
                body.put(StringCodec.transform(new byte[]{}, new byte[]{}), page);
                body.put(StringCodec.transform(new byte[]{}, new byte[]{}), pageSize);
                body.put(StringCodec.transform(new byte[]{}, new byte[]{}), equityName);
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
            return Unit.INSTANCE;
        };
        ServiceRegistrant<Object, ReturnPageData<VipOrder>> parser = VipJsonParser.INSTANCE::parseOrderPage;
        return ApiRequest.requestJson(pageUrl, (ServiceRegistrant) writer, parser);
    }

    // 提交订单: 服务端受理即成功, 否则 ApiRequest 抛出 ApiException
    public final EquityResult queryOrderDetail(VipOrder order, String appKey, String gradeId, String token, int model, String flow) {
        ServiceRegistrant<JSONObject, Object> writer = body -> {
            try {
                body.put(StringCodec.transform(new byte[]{}, new byte[]{}), order.toJson());
                body.put(StringCodec.transform(new byte[]{}, new byte[]{}), appKey);
                body.put(StringCodec.transform(new byte[]{}, new byte[]{}), gradeId);
                body.put(StringCodec.transform(new byte[]{}, new byte[]{}), token);
                body.put(StringCodec.transform(new byte[]{}, new byte[]{}), model);
                body.put(StringCodec.transform(new byte[]{}, new byte[]{}), flow);
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
            return Unit.INSTANCE;
        };
        // The answer is not read, so any answer that reaches the parser yields an EquityResult of
        // true.
        ServiceRegistrant<Object, EquityResult> parser = response -> new EquityResult(true);
        return ApiRequest.requestJson(submitUrl, (ServiceRegistrant) writer, parser);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Never returns: the unchecked cast lets thrown leave as it is, unwrapped. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
