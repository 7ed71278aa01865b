/*
 * Turns server JSON for VIP goods groups, orders, barrages, account info and equity logs into the
 * app's bean objects. It uses org.json's opt accessors, so missing fields become empty strings,
 * zeros or false instead of throwing. Two methods, verifyAndGetToken and parseOrderPage, first
 * rebuild a map of signed fields, fetch the sign key from AdSdk and check the response signature
 * through ParamSigner, returning null when the check fails. parseGoodsGroups walks a group array,
 * keeps only the groups whose key matches the LocalDataStore prefix, and descends through
 * parseGoodsGroup, parseGoodsList, parseGoods and parseGoodsExtra. No method changes any field, so
 * the methods can be called in any order.
 */
package app.equity;

import app.pair.FeatureFlags;

import app.pair.ServiceLocator;

import app.codec.StringCodec;

import app.core2.AdSdk;

import app.equity2.AccountInfo;

import app.event2.LogHelper;

import app.json.JsonUtilsKt;

import app.json.ParamSigner;

import app.store.LocalDataStore;

import com.brilaria.lazyprofit.bean.BarrageAndComment;
import com.brilaria.lazyprofit.bean.Equity;
import com.brilaria.lazyprofit.bean.EquityLogId;
import com.brilaria.lazyprofit.bean.GoodsExtra;
import com.brilaria.lazyprofit.bean.ReturnPageData;
import com.brilaria.lazyprofit.bean.VipGoods;
import com.brilaria.lazyprofit.bean.VipGoodsGroup;
import com.brilaria.lazyprofit.bean.VipOrder;

import collections.DownloadUris;
import app.collect.PayResultFactory;

import text.TextUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The methods are instance members but read no instance fields, so INSTANCE is just a shared
 * handle. Some methods call siblings through INSTANCE and others call them directly, with the same
 * effect.
 */
public final class VipJsonParser {
    /**
     * Tag under which verifyAndGetToken logs its verification outcome through
     * LogHelper.logMessage.
     */
    public static final String logTag = StringCodec.transform(new byte[]{}, new byte[]{});
    public static final VipJsonParser INSTANCE = new VipJsonParser();
    public static final NetworkConfig helper = new NetworkConfig();

    // Returns the token only when the signature over the signed fields verifies.
    public final String verifyAndGetToken(Object response) {
        // Anything that is not a JSONObject, including null, skips straight to the null return.
        if (response instanceof JSONObject) {
            // optLong yields 0 when the field is missing or unparsable, so an absent time is
            // signed as the string "0".
            long time = ((JSONObject) response).optLong(StringCodec.transform(new byte[]{}, new byte[]{}));
            String signature = ((JSONObject) response).optString(StringCodec.transform(new byte[]{}, new byte[]{}));
            String token = ((JSONObject) response).optString(StringCodec.transform(new byte[]{}, new byte[]{}));
            // The signed payload is rebuilt from only the time and token values, and the signature
            // is checked against that two-entry map. For example, time 0 and token "" still
            // produce two entries that must match the signature.
            ServiceLocator timePair = FeatureFlags.pairOf(StringCodec.transform(new byte[]{}, new byte[]{}), String.valueOf(time));
            ServiceLocator tokenPair = FeatureFlags.pairOf(StringCodec.transform(new byte[]{}, new byte[]{}), token.toString());
            Map<String, String> query = PayResultFactory.fromPairs(new ServiceLocator[]{timePair, tokenPair});
            // The key is fetched from the AdSdk singleton on every call, so whatever key it
            // currently holds is used.
            String signKey = AdSdk.builder.getInstance().getSignKey();
            boolean verified = ParamSigner.verifySignature(query, signKey, signature);
            // The boolean outcome is appended to the message and logged whether or not the check
            // passed, before the token is released.
            String message = StringCodec.transform(new byte[]{}, new byte[]{}) + verified;
            LogHelper.logMessage(message, logTag);
            if (verified) {
                return token;
            }
        }
        // Covers both a non-object response and a failed signature check, so callers cannot tell
        // the two apart from the return value.
        return null;
    }

    /**
     * Collects every element of the array as a string. A null array gives an empty ArrayList,
     * unlike the list parsers below, which return DownloadUris.emptyList().
     */
    public final List<String> parseStringList(JSONArray array) {
        List<String> result = new ArrayList<>();
        if (array != null) {
            int length = array.length();
            for (int i = 0; i < length; i++) {
                // optString converts non-string elements to their string form, so ["a", 2] yields
                // ["a", "2"].
                String value = array.optString(i);
                if (value != null) {
                    result.add(value);
                }
            }
        }
        return result;
    }

    /**
     * Reads the group's title, id and type once and passes the id and type down to parseGoodsList,
     * so every VipGoods in the group carries its parent's identity.
     */
    public final VipGoodsGroup parseGoodsGroup(JSONObject groupJson) {
        String groupTitle = groupJson.optString(StringCodec.transform(new byte[]{}, new byte[]{}));
        String groupId = groupJson.optString(StringCodec.transform(new byte[]{}, new byte[]{}));
        int groupType = groupJson.optInt(StringCodec.transform(new byte[]{}, new byte[]{}));
        // A missing or non-array goods field gives null here, which parseGoodsList turns into an
        // empty list.
        JSONArray goodsArray = groupJson.optJSONArray(StringCodec.transform(new byte[]{}, new byte[]{}));
        List<VipGoods> goodsList = parseGoodsList(goodsArray, groupId, groupType);
        VipGoodsGroup group = new VipGoodsGroup(groupTitle, groupId, groupType, goodsList);
        return group;
    }

    /**
     * Unlike the other parsers, this one takes raw text, so malformed JSON throws JSONException
     * from the constructor. A missing or non-array entry under key returns
     * DownloadUris.emptyList().
     */
    public final List<BarrageAndComment> parseBarrages(String key, String json) throws JSONException {
        JSONObject root = new JSONObject(json);
        List<BarrageAndComment> result = new ArrayList<>();
        JSONArray array = root.optJSONArray(key);
        if (array == null) {
            return DownloadUris.emptyList();
        }
        int length = array.length();
        // Each element is read as an object with three string fields, and absent fields become
        // empty strings.
        for (int i = 0; i < length; i++) {
            JSONObject item = array.optJSONObject(i);
            String first = item.optString(StringCodec.transform(new byte[]{}, new byte[]{}));
            String second = item.optString(StringCodec.transform(new byte[]{}, new byte[]{}));
            String third = item.optString(StringCodec.transform(new byte[]{}, new byte[]{}));
            result.add(new BarrageAndComment(first, second, third));
        }
        return result;
    }

    /**
     * Returns null unless the response is a JSONObject whose signature over its time and end
     * fields verifies; only then is a page built.
     */
    public final ReturnPageData<VipOrder> parseOrderPage(Object response) {
        ReturnPageData<VipOrder> page = null;
        String prefix = StringCodec.transform(new byte[]{}, new byte[]{});
        // The whole response is logged as JSON before any check, so rejected responses still
        // appear in the debug log.
        LogHelper.logDebugDefault(prefix + (response != null ? JsonUtilsKt.toJson2(response) : null), null, 2, null);
        if (response instanceof JSONObject) {
            long time = ((JSONObject) response).optLong(StringCodec.transform(new byte[]{}, new byte[]{}));
            boolean end = ((JSONObject) response).optBoolean(StringCodec.transform(new byte[]{}, new byte[]{}));
            String signature = ((JSONObject) response).optString(StringCodec.transform(new byte[]{}, new byte[]{}));
            ServiceLocator timePair = FeatureFlags.pairOf(StringCodec.transform(new byte[]{}, new byte[]{}), String.valueOf(time));
            // end is signed in its string form, and a missing flag reads as false and is therefore
            // signed as "false".
            ServiceLocator endPair = FeatureFlags.pairOf(StringCodec.transform(new byte[]{}, new byte[]{}), String.valueOf(end));
            Map<String, String> query = PayResultFactory.fromPairs(new ServiceLocator[]{timePair, endPair});
            String signKey = AdSdk.builder.getInstance().getSignKey();
            if (ParamSigner.verifySignature(query, signKey, signature)) {
                page = new ReturnPageData<>();
                page.setEnd(end);
                List<VipOrder> orders = INSTANCE.parseOrders(((JSONObject) response).optJSONArray(StringCodec.transform(new byte[]{}, new byte[]{})));
                page.setDataList(orders);
                // total is the count of orders parsed on this page, not a figure sent by the
                // server. Three parsed orders give total 3, and elements skipped as non-objects
                // are not counted.
                int total = page.getDataList().size();
                page.setTotal(total);
            }
        }
        return page;
    }

    /**
     * Builds AccountInfo from two strings, a boolean and a long, with no signature check. A
     * non-object response gives null.
     */
    public final AccountInfo parseAccountInfo(Object response) {
        if (response instanceof JSONObject) {
            String first = ((JSONObject) response).optString(StringCodec.transform(new byte[]{}, new byte[]{}));
            boolean flag = ((JSONObject) response).optBoolean(StringCodec.transform(new byte[]{}, new byte[]{}));
            long time = ((JSONObject) response).optLong(StringCodec.transform(new byte[]{}, new byte[]{}));
            String second = ((JSONObject) response).optString(StringCodec.transform(new byte[]{}, new byte[]{}));
            AccountInfo info = new AccountInfo(first, flag, time, second);
            return info;
        }
        return null;
    }

    /**
     * groupId and groupType come from the enclosing group and are stamped onto each item.
     * Non-object elements are skipped, so [obj, 5, obj] yields two goods.
     */
    public final List<VipGoods> parseGoodsList(JSONArray array, String groupId, int groupType) {
        if (array == null) {
            return DownloadUris.emptyList();
        }
        List<VipGoods> result = new ArrayList<>();
        int length = array.length();
        for (int i = 0; i < length; i++) {
            JSONObject goodsJson = array.optJSONObject(i);
            if (goodsJson != null) {
                result.add(parseGoods(goodsJson, groupId, groupType));
            }
        }
        return result;
    }

    public final VipGoods parseGoods(JSONObject goodsJson, String groupId, int groupType) {
        // Tags and descriptions go through parseStringList, so missing arrays become empty lists
        // rather than null.
        List<String> tags = parseStringList(goodsJson.optJSONArray(StringCodec.transform(new byte[]{}, new byte[]{})));
        List<String> descriptions = parseStringList(goodsJson.optJSONArray(StringCodec.transform(new byte[]{}, new byte[]{})));
        JSONObject extraJson = goodsJson.optJSONObject(StringCodec.transform(new byte[]{}, new byte[]{}));
        GoodsExtra extra = parseGoodsExtra(extraJson);
        String id = goodsJson.optString(StringCodec.transform(new byte[]{}, new byte[]{}));
        String name = goodsJson.optString(StringCodec.transform(new byte[]{}, new byte[]{}));
        String subtitle = goodsJson.optString(StringCodec.transform(new byte[]{}, new byte[]{}));
        // Price, original price and duration are ints read with optInt, and each defaults to 0
        // when absent.
        int price = goodsJson.optInt(StringCodec.transform(new byte[]{}, new byte[]{}));
        int originalPrice = goodsJson.optInt(StringCodec.transform(new byte[]{}, new byte[]{}));
        int duration = goodsJson.optInt(StringCodec.transform(new byte[]{}, new byte[]{}));
        String icon = goodsJson.optString(StringCodec.transform(new byte[]{}, new byte[]{}));
        String label = goodsJson.optString(StringCodec.transform(new byte[]{}, new byte[]{}));
        String description = goodsJson.optString(StringCodec.transform(new byte[]{}, new byte[]{}));
        int sort = goodsJson.optInt(StringCodec.transform(new byte[]{}, new byte[]{}));
        int status = goodsJson.optInt(StringCodec.transform(new byte[]{}, new byte[]{}));
        // The constructor order differs from the read order: groupType leads and groupId sits
        // after the goods id. Keep this argument list aligned with VipGoods when adding fields.
        VipGoods goods = new VipGoods(groupType, id, groupId, name, subtitle, price, originalPrice, duration, icon, label, description, sort, status, tags, descriptions, extra);
        return goods;
    }

    public final GoodsExtra parseGoodsExtra(JSONObject extraJson) {
        String title = extraJson.optString(StringCodec.transform(new byte[]{}, new byte[]{}));
        String subTitle = extraJson.optString(StringCodec.transform(new byte[]{}, new byte[]{}));
        String desc = extraJson.optString(StringCodec.transform(new byte[]{}, new byte[]{}));
        String icon = extraJson.optString(StringCodec.transform(new byte[]{}, new byte[]{}));
        String tag = extraJson.optString(StringCodec.transform(new byte[]{}, new byte[]{}));
        String tagColor = extraJson.optString(StringCodec.transform(new byte[]{}, new byte[]{}));
        String buttonText = extraJson.optString(StringCodec.transform(new byte[]{}, new byte[]{}));
        String image = extraJson.optString(StringCodec.transform(new byte[]{}, new byte[]{}));
        String buttonColor = extraJson.optString(StringCodec.transform(new byte[]{}, new byte[]{}));
        // This field and the next pass an explicit fallback to optString, which is used when the
        // key is absent. The other fields get the empty-string default instead.
        String bgColor = extraJson.optString(StringCodec.transform(new byte[]{}, new byte[]{}),
                StringCodec.transform(new byte[]{}, new byte[]{}));
        String textColor = extraJson.optString(StringCodec.transform(new byte[]{}, new byte[]{}),
                StringCodec.transform(new byte[]{}, new byte[]{}));
        String link = extraJson.optString(StringCodec.transform(new byte[]{}, new byte[]{}));
        String remark = extraJson.optString(StringCodec.transform(new byte[]{}, new byte[]{}));
        String note = extraJson.optString(StringCodec.transform(new byte[]{}, new byte[]{}));
        // image is read after buttonColor but passed right after icon, so the constructor order
        // here is not the read order either.
        GoodsExtra extra = new GoodsExtra(title, subTitle, desc, icon, image, tag, tagColor, buttonText, buttonColor, bgColor, textColor, link, remark, note);
        return extra;
    }

    /**
     * Always returns an EquityLogId, never null. For a non-object response it holds an empty log
     * id and an empty list.
     */
    public final EquityLogId parseEquityLog(Object response) {
        String logId = "";
        List<Equity> equities = new ArrayList<>();
        if (response instanceof JSONObject) {
            String parsedLogId = ((JSONObject) response).optString(StringCodec.transform(new byte[]{}, new byte[]{}));
            String message = StringCodec.transform(new byte[]{}, new byte[]{}) + parsedLogId;
            // The log id is logged before the equity array is parsed.
            LogHelper.logDetailDefault(message, null, 2, null);
            JSONArray array = ((JSONObject) response).optJSONArray(StringCodec.transform(new byte[]{}, new byte[]{}));
            if (array != null) {
                int length = array.length();
                for (int i = 0; i < length; i++) {
                    JSONObject equityJson = array.optJSONObject(i);
                    // Non-object elements are skipped, and each object becomes one Equity via
                    // parseEquity.
                    if (equityJson != null) {
                        equities.add(INSTANCE.parseEquity(equityJson));
                    }
                }
            }
            logId = parsedLogId;
        }
        EquityLogId result = new EquityLogId(logId, equities);
        return result;
    }

    /**
     * Maps one equity object to an Equity built from six strings, a long time and an int count.
     * Each defaults to empty or 0 when absent.
     */
    public final Equity parseEquity(JSONObject equityJson) {
        String first = equityJson.optString(StringCodec.transform(new byte[]{}, new byte[]{}));
        String second = equityJson.optString(StringCodec.transform(new byte[]{}, new byte[]{}));
        String third = equityJson.optString(StringCodec.transform(new byte[]{}, new byte[]{}));
        String fourth = equityJson.optString(StringCodec.transform(new byte[]{}, new byte[]{}));
        long time = equityJson.optLong(StringCodec.transform(new byte[]{}, new byte[]{}));
        String fifth = equityJson.optString(StringCodec.transform(new byte[]{}, new byte[]{}));
        int count = equityJson.optInt(StringCodec.transform(new byte[]{}, new byte[]{}));
        String sixth = equityJson.optString(StringCodec.transform(new byte[]{}, new byte[]{}));
        Equity equity = new Equity(first, second, third, fourth, time, fifth, count, sixth);
        return equity;
    }

    /**
     * Returns the response itself when it is a JSONArray, otherwise a new empty array, so callers
     * can iterate the result without a null check.
     */
    public final JSONArray toJsonArray(Object response) {
        JSONArray array = response != null && response instanceof JSONArray ? (JSONArray) response : new JSONArray();
        return array;
    }

    /**
     * Has the same shape as parseGoodsList: null input gives DownloadUris.emptyList(), and
     * non-object elements are dropped.
     */
    public final List<VipOrder> parseOrders(JSONArray array) {
        if (array == null) {
            return DownloadUris.emptyList();
        }
        List<VipOrder> result = new ArrayList<>();
        int length = array.length();
        for (int i = 0; i < length; i++) {
            JSONObject orderJson = array.optJSONObject(i);
            if (orderJson != null) {
                result.add(parseOrder(orderJson));
            }
        }
        return result;
    }

    /**
     * Three timestamps are read as longs, and the amount, status and type as ints; all of them
     * default to 0 when missing.
     */
    public final VipOrder parseOrder(JSONObject orderJson) {
        String orderId = orderJson.optString(StringCodec.transform(new byte[]{}, new byte[]{}));
        String goodsId = orderJson.optString(StringCodec.transform(new byte[]{}, new byte[]{}));
        int amount = orderJson.optInt(StringCodec.transform(new byte[]{}, new byte[]{}));
        long createTime = orderJson.optLong(StringCodec.transform(new byte[]{}, new byte[]{}));
        long payTime = orderJson.optLong(StringCodec.transform(new byte[]{}, new byte[]{}));
        long expireTime = orderJson.optLong(StringCodec.transform(new byte[]{}, new byte[]{}));
        String goodsName = orderJson.optString(StringCodec.transform(new byte[]{}, new byte[]{}));
        String payType = orderJson.optString(StringCodec.transform(new byte[]{}, new byte[]{}));
        String remark = orderJson.optString(StringCodec.transform(new byte[]{}, new byte[]{}));
        int status = orderJson.optInt(StringCodec.transform(new byte[]{}, new byte[]{}));
        int type = orderJson.optInt(StringCodec.transform(new byte[]{}, new byte[]{}));
        VipOrder order = new VipOrder(orderId, goodsId, amount, createTime, payTime, expireTime, goodsName, payType, remark, status, type);
        return order;
    }

    public final List<VipGoodsGroup> parseGoodsGroups(Object response) {
        // The prefix is read once per call, so every group in one response is filtered against the
        // same value.
        String prefix = LocalDataStore.lookupPrefix;
        String message = StringCodec.transform(new byte[]{}, new byte[]{}) + prefix;
        LogHelper.logDetailDefault(message, null, 2, null);
        List<VipGoodsGroup> groups = new ArrayList<>();
        // The raw response is logged before the type check, so a non-array response is still
        // recorded while yielding an empty list.
        String responseMessage = StringCodec.transform(new byte[]{}, new byte[]{}) + (response != null ? JsonUtilsKt.toJson2(response) : null);
        LogHelper.logDebugDefault(responseMessage, null, 2, null);
        if (response instanceof JSONArray) {
            int length = ((JSONArray) response).length();
            for (int i = 0; i < length; i++) {
                JSONObject groupJson = ((JSONArray) response).optJSONObject(i);
                if (groupJson != null) {
                    String groupKey = groupJson.optString(StringCodec.transform(new byte[]{}, new byte[]{}));
                    // Only groups that TextUtil.matches accepts for this prefix and key are
                    // parsed. Other groups are skipped without their goods being read.
                    if (TextUtil.matches(prefix, groupKey, false, 2, null)) {
                        groups.add(parseGoodsGroup(groupJson));
                    }
                }
            }
        }
        // Never null: a null or non-array response gives an empty ArrayList.
        return groups;
    }
}
