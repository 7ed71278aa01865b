/*
 * Runs a ten-second countdown alongside a start check. The check fetches an equity list and log id
 * from the order source and passes qualifying equities to AdInitializer. startCountdown builds a
 * polling flow whose tick and timeout actions share one counter and callback. Each tick runs
 * tryStart in a coroutine: a passing check reports true and cancels the countdown, and the timeout
 * may grant goods and report false. Failures inside the check are logged and reported through
 * logCompletion, not thrown.
 */
package app.json;

import app.codec.Codec;
import app.core2.AdInitializer;
import app.equity.EquityMerger;
import app.equity2.EquityState;
import app.equity2.FrequencyEquity;
import app.equity2.TimeEquity;
import app.event2.LogHelper;
import app.http.ApiException;
import app.identity.SdkFacade;
import app.order.OrderSource;
import app.order.TradeLogRequest;
import app.equity.EquityResolver;
import app.storage.StoragePaths;

import android.content.Context;

import com.brilaria.lazyprofit.bean.Equity;
import com.brilaria.lazyprofit.bean.EquityLogId;
import com.brilaria.lazyprofit.bean.VipGoods;

import iLjl.ijJlJ_2;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.Job;

public final class LazyProfitManager {
    public static final String TAG = Codec.transform(new byte[]{}, new byte[]{});
    public static final ConstructorMarker constructorMarker = new ConstructorMarker(null);
    /**
     * Set by startCountdown and read by the lambdas to cancel it; a second startCountdown replaces
     * this reference without cancelling the earlier job.
     */
    public Job countdownJob;
    /**
     * Set true when tryStart begins, and cleared when the network is missing, an equity qualifies
     * or the check throws. If the check completes with nothing qualifying, it stays true.
     */
    public volatile boolean running;
    public AtomicInteger integer = new AtomicInteger(1);
    public EquityResolver equityHelper = new EquityMerger();
    public OrderSource equityLogStore = new TradeLogRequest(null, null, null, StoragePaths.INSTANCE.getLibsDir(), null, null, 55, null);

    // Accessors used by the countdown lambdas.
    public static final Job getCountdownJob(LazyProfitManager manager) {
        return manager.countdownJob;
    }

    public static final boolean isStartable(LazyProfitManager manager) {
        // Not a pure query: each call runs the whole tryStart check, including its logging,
        // reporting and possible dispatch.
        return manager.tryStart();
    }

    public final boolean isRunning() {
        return running;
    }

    public final boolean tryStart() {
        LogHelper.logDetail(Codec.transform(new byte[]{}, new byte[]{}), TAG);
        running = true;
        DeviceInfo networkUtils = DeviceInfo.INSTANCE;
        Context context = SdkFacade.getContext();
        Intrinsics.checkNotNullExpressionValue(context, Codec.transform(new byte[]{}, new byte[]{}));
        // Without a network the check ends early with false, and nothing is fetched or reported.
        if (!networkUtils.isNetworkAvailable(context)) {
            running = false;
            LogHelper.logDetail(Codec.transform(new byte[]{}, new byte[]{}), TAG);
            return false;
        }
        long equityStartTime = 0L;
        // On an error the result reached so far is kept.
        boolean result = false;
        try {
            if (false) {
                throw (ApiException) null;
            }
            // Taken inside the try so that both catch blocks measure the elapsed time from the
            // start of the fetch.
            equityStartTime = System.currentTimeMillis();
            EquityLogId equityLogIdRequestEquityLog = this.equityLogStore.getLogId();
            List<Equity> equityList = equityLogIdRequestEquityLog != null ? equityLogIdRequestEquityLog.getEquityList() : null;
            String strLogId = equityLogIdRequestEquityLog != null ? equityLogIdRequestEquityLog.getLogId() : null;
            // A null response or null log id becomes an empty id for the reports below.
            if (strLogId == null) {
                strLogId = "";
            }
            long equityStartTime2 = System.currentTimeMillis();
            TrackingEventsKt.reportDetailed$default(Codec.transform(new byte[]{}, new byte[]{}), equityStartTime2 - equityStartTime, Codec.transform(new byte[]{}, new byte[]{}), strLogId, null, null, 48, null);
            // A missing or empty list skips resolution, but the equity report after this block
            // still runs.
            if (equityList != null && !equityList.isEmpty()) {
                EquityState equityStateResolveEquities = this.equityHelper.resolveEquities(equityList);
                AdInitializer equityManager = AdInitializer.INSTANCE;
                app.core2.EquityState equityStateGetObservable = equityManager.getObservable();
                FrequencyEquity frequencyBasedEquity = equityStateResolveEquities.getFrequencyBasedEquity();
                if (frequencyBasedEquity != null) {
                    // A frequency equity with the same name as the current state qualifies when
                    // its times are at least the times left: 5 against 3 left passes, 2 against 3
                    // does not. A differently named one qualifies with any positive times.
                    if (Intrinsics.areEqual(equityStateGetObservable.getEquityName(), frequencyBasedEquity.getEquityName())) {
                        if (frequencyBasedEquity.getTimes() >= equityStateGetObservable.getTimesLeft()) {
                            running = false;
                            result = true;
                        }
                    } else if (frequencyBasedEquity.getTimes() > 0) {
                        running = false;
                        result = true;
                    }
                }
                TimeEquity timeBasedEquity = equityStateResolveEquities.getTimeBasedEquity();
                if (timeBasedEquity != null) {
                    // Time equities follow the same rule using end times: a same-named one must
                    // end no earlier than the current end time, and any other must end after now.
                    // Either kind alone sets result.
                    if (Intrinsics.areEqual(equityStateGetObservable.getEquityName(), timeBasedEquity.getEquityName())) {
                        if (timeBasedEquity.getEndTime() >= equityStateGetObservable.getEndTime()) {
                            running = false;
                            result = true;
                        }
                    } else if (timeBasedEquity.getEndTime() > System.currentTimeMillis()) {
                        running = false;
                        result = true;
                    }
                }
                // The resolved equities are dispatched once, and only when at least one of the two
                // kinds qualified.
                if (result) {
                    equityManager.dispatchResult(equityStateResolveEquities, true);
                }
            }
            TrackingEventsKt.reportEquities$default(Codec.transform(new byte[]{}, new byte[]{}), strLogId, equityList, null, null, 24, null);
        } catch (ApiException e) {
            running = false;
            logCompletion(System.currentTimeMillis() - equityStartTime, String.valueOf(e.getCode()), e.getErrorMessage());
            StringBuilder sb = new StringBuilder();
            sb.append(Codec.transform(new byte[]{}, new byte[]{}));
            sb.append(e.getCode());
            sb.append(Codec.transform(new byte[]{}, new byte[]{}));
            sb.append(e.getErrorMessage());
            LogHelper.logNotice(sb.toString(), TAG);
        } catch (Exception e2) {
            e2.printStackTrace();
            running = false;
            logCompletion(System.currentTimeMillis() - equityStartTime, Codec.transform(new byte[]{}, new byte[]{}), e2.getMessage());
            LogHelper.logNotice(Codec.transform(new byte[]{}, new byte[]{}) + e2.getMessage(), TAG);
        }
        LogHelper.logDetail(Codec.transform(new byte[]{}, new byte[]{}) + result, TAG);
        return result;
    }

    /**
     * Builds the countdown; the callback must not be null, but goods may be.
     */
    public final void startCountdown(VipGoods goods, Function1<? super Boolean, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, Codec.transform(new byte[]{}, new byte[]{}));
        // 10000 ms divided by 1000 gives 10 seconds, used both as the polling count and as the
        // timeout action's threshold.
        long timeoutSeconds = 10000L / 1000;
        // One counter shared by the tick and timeout actions: ticks write the remaining count into
        // it, and the timeout reads it.
        Ref.IntRef countdown = new Ref.IntRef();
        this.countdownJob = AppUtils.createPollingFlow((int) timeoutSeconds, ijJlJ_2.j11ijIJi(),
                new CountdownTickAction(countdown, timeoutSeconds, this, callback),
                EmptyLogAction.INSTANCE,
                new CountdownTimeoutAction(countdown, timeoutSeconds, goods, callback, this));
    }

    /**
     * Reports a failed check to both tracking events with no log id and no equity list, carrying
     * the elapsed time, the code and the message.
     */
    public final void logCompletion(long duration, String code, String message) {
        TrackingEventsKt.reportDetailed$default(Codec.transform(new byte[]{}, new byte[]{}), duration, Codec.transform(new byte[]{}, new byte[]{}), null, code, message, 8, null);
        TrackingEventsKt.reportEquities$default(Codec.transform(new byte[]{}, new byte[]{}), null, null, code, message, 6, null);
    }

    public static final class ConstructorMarker {
        public ConstructorMarker() {
        }

        public ConstructorMarker(DefaultConstructorMarker marker) {
            this();
        }
    }
}
