/*
 * Reduces a fetched list of Equity records into one EquityState with up to three slots: a
 * whitelist equity, a time-based equity and a frequency-based equity. resolveEquities saves the
 * list as JSON and then routes each record. Records carrying either of two whitelist names go to
 * mergeEquity. Other records are cached through AdInitializer and, when they match the local app
 * id, passed to collectEquity, which merges and then fills the time and count slots.
 * resolveEquityId separately picks the local id from a setting whose default is the SDK's cached
 * app id.
 */
package app.equity;

import app.equity2.EquityState;
import app.equity2.FrequencyEquity;
import app.equity2.TimeEquity;

import app.core2.AdSdk;
import app.core2.AdInitializer;

import com.brilaria.lazyprofit.bean.Equity;

import app.store.LocalDataStore;

import app.json.AppUtils;
import app.json.JsonUtilsKt;

import app.event2.LogHelper;

import text.TextUtil;


import app.settings2.SettingsFacade;

import codec.StringCodec;

import intrinsics.Preconditions;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

/**
 * 对拉取到的权益列表进行合并，找出白名单和生效时间等信息
 */
public final class EquityMerger implements EquityResolver {

    /**
     * 日志标签
     */
    public static final String logTag = StringCodec.transform(
            new byte[]{}, new byte[]{});

    /**
     * 伴生对象
     */
    public static final Companion Companion = new Companion(null);

    @Override
    public EquityState resolveEquities(List<Equity> originList) {
        Preconditions.checkNotNullParameter(originList, StringCodec.transform(
                new byte[]{}, new byte[]{}));

        // An empty list returns this fresh state with all three slots unset, before anything is
        // saved or logged.
        EquityState equityState = new EquityState();
        if (originList.isEmpty()) {
            return equityState;
        }
        // The whole list is serialized and saved before any filtering, including records for other
        // app ids.
        AppUtils.saveSetting(JsonUtilsKt.toJson(originList, false));

        // 获取本地APP ID
        final String localAppId = LocalDataStore.instance.getContent();
        LogHelper.logMessageDefault(StringCodec.transform(new byte[]{}, new byte[]{}) + localAppId, null, 2, null);

        AdInitializer equityManager = AdInitializer.INSTANCE;
        // A list of exactly one record takes the else branch, which skips the whitelist-name
        // routing and sends that record straight to the id match.
        if (originList.isEmpty() || originList.size() != 1) {
            for (Equity oneEquity : originList) {
                // Whitelist-named records are merged into the state without being cached or
                // matched against the local id.
                if (Preconditions.isEqual(
                        oneEquity.getEquityName(), StringCodec.transform(
                                new byte[]{}, new byte[]{}))
                        || Preconditions.isEqual(
                        oneEquity.getEquityName(), StringCodec.transform(
                                new byte[]{}, new byte[]{}))
                ) {
                    mergeEquity(oneEquity, equityState);
                    continue;
                }
                // 缓存权益id
                equityManager.saveEquity(oneEquity);

                // 如果是自己的有效权益ID，则按照到期时间和次数分类填充
                if (TextUtil.matchesEquity(localAppId, oneEquity.getEquityName(), true)) {
                    collectEquity(oneEquity, equityState);
                }

                // 三种权益均已匹配到则结束循环
                if (equityState.getTimeBasedEquity() != null
                        && equityState.getFrequencyBasedEquity() != null
                        && equityState.getWhiteBasedEquity() != null) {
                    // Until all three slots are set, later matching records keep overwriting the
                    // time and count slots. This check only runs after a non-whitelist record,
                    // because whitelist records leave the loop body through continue.
                    break;
                }
            }
        } else {
            // 只有单个权益配置时，按照本地配置直接填充
            Equity singleEquity = originList.get(0);
            // 缓存权益id
            equityManager.saveEquity(singleEquity);
            // The single record is cached and id-matched even if it has a whitelist name; in that
            // case collectEquity still places it in the whitelist slot through mergeEquity.
            if (TextUtil.matchesEquity(localAppId, singleEquity.getEquityName(), true)) {
                collectEquity(singleEquity, equityState);
            }
        }
        LogHelper.logMessageDefault(StringCodec.transform(
                new byte[]{}, new byte[]{}) + localAppId + StringCodec.transform(
                new byte[]{}, new byte[]{}) + JsonUtilsKt.toJson(equityState), null, 2, null);
        return equityState;
    }

    /**
     * 根据权益对EquityState中的白名单做合并
     */
    public final void mergeEquity(Equity equity, EquityState state) {
        // A record whose name is neither whitelist name leaves the state untouched, so the call
        // inside collectEquity has no effect for ordinary equities.
        if (!Preconditions.isEqual(equity.getEquityName(),
                StringCodec.transform(new byte[]{}, new byte[]{}))
                && !Preconditions.isEqual(equity.getEquityName(),
                StringCodec.transform(new byte[]{}, new byte[]{}))) {
            return;
        }
        LogHelper.logMessageDefault(StringCodec.transform(new byte[]{}, new byte[]{}) + equity.getEquityName(), null, 2, null);
        if (state.getWhiteBasedEquity() == null) {
            // 第一个白名单直接赋值
            state.setWhiteBasedEquity(equity);
            return;
        }
        // 后续白名单覆盖已有白名单的取值
        if (equity.getEndTime() > 0) {
            // 覆盖到期时间
            Equity targetEquity = state.getWhiteBasedEquity();
            Preconditions.checkNotNull(targetEquity);
            // Only positive values override, and the object returned by getWhiteBasedEquity is
            // changed in place. Example: a first endTime of 500, then 0, leaves 500; a later 900
            // makes it 900.
            targetEquity.setEndTime(equity.getEndTime());
        }
        if (equity.getTimes() > 0) {
            // 覆盖次数
            Equity targetEquity = state.getWhiteBasedEquity();
            Preconditions.checkNotNull(targetEquity);
            targetEquity.setTimes(equity.getTimes());
        }
    }

    /**
     * 返回本地ID。读取缓存的id，并以其作为默认值读取配置；配置为空时返回缓存的id
     */
    public String resolveEquityId() {
        // 获取缓存的id
        String cacheId = AdSdk.builder.getInstance().getAppId();
        LogHelper.logNoticeDefault(StringCodec.transform(new byte[]{}, new byte[]{}) + cacheId, null, 2, null);

        // 读取配置，缺省值为缓存的id
        String settingId = SettingsFacade.reader.getString(StringCodec.transform(
                new byte[]{}, new byte[]{}), cacheId);
        LogHelper.logNoticeDefault(StringCodec.transform(new byte[]{}, new byte[]{}) + settingId, null, 2, null);
        // When the reader yields null, cacheId is returned instead, so the result is null only if
        // the cached id is also null.
        return settingId != null ? settingId : cacheId;
    }

    /**
     * 合并白名单后，按到期时间和次数填充对应的权益
     */
    public final EquityState collectEquity(Equity equity, EquityState state) {
        // Merging first lets a whitelist-named record that reaches here update the whitelist slot
        // before its own values fill the other slots.
        mergeEquity(equity, state);

        // 指定到期时间，转换为TimeEquity
        if (equity.getEndTime() > 0) {
            // A record with both a positive endTime and positive times fills both slots. With
            // neither, it fills none, and earlier slot values stay.
            LogHelper.logMessageDefault(StringCodec.transform(
                    new byte[]{}, new byte[]{}) + equity.getEquityName(), null, 2, null);
            state.setTimeBasedEquity(new TimeEquity(equity.getEquityId(),
                    equity.getEquityName(), equity.getEndTime(), equity.getEquityIds()));
        }
        // 指定次数，转换为FrequencyEquity
        if (equity.getTimes() > 0) {
            LogHelper.logMessageDefault(StringCodec
                    .transform(new byte[]{}, new byte[]{}) + equity.getEquityName(), null, 2, null);
            state.setFrequencyBasedEquity(new FrequencyEquity(equity.getEquityId(),
                    equity.getEquityName(), equity.getTimes(), equity.getTimesEquityIds()));
        }
        // The same state object that was passed in is returned after being mutated.
        return state;
    }

    /**
     * 伴生对象
     */
    public static final class Companion {
        public Companion() {}

        /**
         * The marker argument is ignored; this constructor only delegates to the no-argument one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
