/*
 * Implements OrderSource with three network calls, each passed to ApiRequest.requestJson along
 * with a body writer and a response parser from this package. getOrderArray fetches a JSONArray,
 * getLogId fetches an EquityLogId, and createRequest submits an order and returns a string.
 * getLogId and createRequest read the region and token from the AdSdk instance and sign a
 * parameter map through DeviceInfo.signParams. getLogId returns null without sending anything when
 * the SDK is not ready, and createRequest does the same when the token is null or empty.
 */
package app.order;

import app.codec.StringCodec;
import app.collections.ParamSorter;
import app.collections.PayResultFactory;
import app.core2.AdSdk;
import app.equity.GoodsMatcher;
import app.equity2.EquityItem;
import app.event2.LogHelper;
import app.http.ApiRequest;
import app.identity.AppContext;
import app.json.DeviceInfo;
import app.lang.FeatureFlags;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.runtime.Preconditions;
import app.storage.StorageHelper;

import android.os.Build;

import com.brilaria.lazyprofit.bean.EquityLogId;

import java.util.Map;
import java.util.SortedMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TradeLogRequest implements OrderSource {
    /**
     * Tag passed to every LogHelper call in this class.
     */
    public static final String LOG_TAG = StringCodec.transform(new byte[]{}, new byte[]{});
    public static final String PREFIX_KEY = StringCodec.transform(new byte[]{}, new byte[]{});
    public static final String SUFFIX_KEY = StringCodec.transform(new byte[]{}, new byte[]{});
    public static final String SEPARATOR = StringCodec.transform(new byte[]{}, new byte[]{});
    public static final Companion Companion = new Companion(null);

    /**
     * Optional source of the order URL used by createRequest; when it is null, the URL stays
     * empty.
     */
    public GoodsMatcher listener;
    public String platform;
    public String region;
    public String symbol;
    public String urlPrefix;
    public String accountId;

    /**
     * Default-argument constructor: each set bit of mask replaces the matching argument with null,
     * from bit 1 for listener up to bit 32 for platform. For example, mask 6 nulls accountId and
     * symbol, and the primary constructor then turns them into empty strings.
     */
    public TradeLogRequest(GoodsMatcher listener, String accountId, String symbol, String urlPrefix, String region, String platform, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : listener, (mask & 2) != 0 ? null : accountId, (mask & 4) != 0 ? null : symbol,
                (mask & 8) != 0 ? null : urlPrefix, (mask & 16) != 0 ? null : region, (mask & 32) != 0 ? null : platform);
    }

    public TradeLogRequest(GoodsMatcher listener, String accountId, String symbol, String urlPrefix, String region, String platform) {
        // After construction the string fields are non-null; only listener may start out null.
        this.accountId = accountId == null ? "" : accountId;
        this.symbol = symbol == null ? "" : symbol;
        this.urlPrefix = urlPrefix == null ? "" : urlPrefix;
        this.region = region == null ? "" : region;
        this.platform = platform == null ? "" : platform;
        this.listener = listener;
    }

    @Override
    public JSONArray getOrderArray() {
        // accountId is passed as the request target, and AccountFieldWriter puts only the SDK
        // region and token in the body.
        return ApiRequest.requestJson(this.accountId, AccountFieldWriter.INSTANCE, JsonArrayParser.INSTANCE);
    }

    @Override
    public EquityLogId getLogId() {
        AdSdk.Builder builder = AdSdk.builder;
        // If the SDK instance is not ready, nothing is sent and null is returned.
        if (!builder.getInstance().isReady()) {
            LogHelper.logNotice(StringCodec.transform(new byte[]{}, new byte[]{}), LOG_TAG);
            return null;
        }
        LogHelper.logDetail(StringCodec.transform(new byte[]{}, new byte[]{}), LOG_TAG);
        String sdkRegion = builder.getInstance().getRegion();
        // The same timestamp goes into the signed parameters and into the body that LogEntryWriter
        // writes, so the two values agree.
        long currentTimeMillis = System.currentTimeMillis();
        String token = builder.getInstance().getToken();
        // A null token becomes empty, which leaves the target as just urlPrefix.
        if (token == null) {
            token = "";
        }
        LogHelper.logNotice(StringCodec.transform(new byte[]{}, new byte[]{}) + token, LOG_TAG);
        // The region and timestamp pairs are placed in a map that ParamSorter orders by key before
        // signing, so the signature input has a fixed order.
        SortedMap<String, String> map = ParamSorter.sort(PayResultFactory.toMap(FeatureFlags.of(StringCodec.transform(new byte[]{}, new byte[]{}), sdkRegion), FeatureFlags.of(StringCodec.transform(new byte[]{}, new byte[]{}), String.valueOf(currentTimeMillis))));
        String signParams = DeviceInfo.INSTANCE.signParams(map);
        return ApiRequest.requestJson(this.urlPrefix + token, new LogEntryWriter(currentTimeMillis, signParams, sdkRegion), EquityLogParser.INSTANCE);
    }

    @Override
    public String createRequest(EquityItem equityItem, String orderId, Integer familyId, int level) {
        try {
            Preconditions.checkNotNullParameter(equityItem, StringCodec.transform(new byte[]{}, new byte[]{}));
            Preconditions.checkNotNullParameter(orderId, StringCodec.transform(new byte[]{}, new byte[]{}));
            String labelMessage = StringCodec.transform(new byte[]{}, new byte[]{});
            LogHelper.logMessage(labelMessage + equityItem.getLabel(), LOG_TAG);
            LogHelper.logMessage(StringCodec.transform(new byte[]{}, new byte[]{}) + level, LOG_TAG);
            AdSdk.Builder builder = AdSdk.builder;
            String sdkRegion = builder.getInstance().getRegion();
            String token = builder.getInstance().getToken();
            // A null or empty token ends the call with a log message and a null result instead of
            // a request.
            if (token != null && !(token.length() == 0)) {
                String equityName = equityItem.getEquityName();
                // The six signed pairs carry the region, token, order id, equity id, a fresh
                // timestamp and the equity name, with a null name sent as an empty string.
                // RequestBodyWriter also copies this same map into the body.
                Map<String, String> paramMap = PayResultFactory.toParamMap(FeatureFlags.of(StringCodec.transform(new byte[]{}, new byte[]{}), sdkRegion), FeatureFlags.of(StringCodec.transform(new byte[]{}, new byte[]{}), token), FeatureFlags.of(StringCodec.transform(new byte[]{}, new byte[]{}), orderId), FeatureFlags.of(StringCodec.transform(new byte[]{}, new byte[]{}), equityItem.getEquityId()), FeatureFlags.of(StringCodec.transform(new byte[]{}, new byte[]{}), String.valueOf(System.currentTimeMillis())), FeatureFlags.of(StringCodec.transform(new byte[]{}, new byte[]{}), equityName == null ? "" : equityName));
                ParamSorter.sort(paramMap);
                // The build id, channel, session count, version name, model, package name and
                // storage volume path go into a nested object under one body key. A null build id
                // or channel is stored as an empty string.
                JSONObject deviceJson = new JSONObject();
                String buildId = AppContext.getBuildId();
                if (buildId == null) {
                    buildId = "";
                }
                deviceJson.put(StringCodec.transform(new byte[]{}, new byte[]{}), buildId);
                String channel = AppContext.getChannel();
                if (channel == null) {
                    channel = "";
                }
                deviceJson.put(StringCodec.transform(new byte[]{}, new byte[]{}), channel);
                deviceJson.put(StringCodec.transform(new byte[]{}, new byte[]{}), AppContext.getSessionCount());
                deviceJson.put(StringCodec.transform(new byte[]{}, new byte[]{}), AppContext.getVersionName());
                deviceJson.put(StringCodec.transform(new byte[]{}, new byte[]{}), Build.MODEL);
                deviceJson.put(StringCodec.transform(new byte[]{}, new byte[]{}), AppContext.getContext().getPackageName());
                deviceJson.put(StringCodec.transform(new byte[]{}, new byte[]{}), StorageHelper.instance.getVolumePath());
                String signParams = DeviceInfo.INSTANCE.signParams(paramMap);
                String equityUrl = "";
                // equityUrl stays empty unless a listener exists and describeGoodsType returns a
                // non-null value for this item.
                GoodsMatcher goodsMatcher = this.listener;
                if (goodsMatcher != null) {
                    String described = goodsMatcher.describeGoodsType(equityItem);
                    if (described != null) {
                        equityUrl = described;
                    }
                }
                LogHelper.logMessage(StringCodec.transform(new byte[]{}, new byte[]{}) + equityUrl + " ", LOG_TAG);
                // The returned string comes from StringParser, which passes the response to
                // VipJsonParser.verifyAndGetToken.
                return ApiRequest.requestJson(equityUrl, new RequestBodyWriter(sdkRegion, signParams, token, orderId, equityItem, familyId, level, deviceJson, paramMap), StringParser.INSTANCE);
            }
            LogHelper.logMessage(StringCodec.transform(new byte[]{}, new byte[]{}), LOG_TAG);
            return null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Has no state or members beyond its constructors; the marker constructor only delegates to
     * the no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
