/*
 * Keeps one shared equity state for the app and keeps it in step with the server and local
 * storage. fetchEquities runs on a background task started by fetchEquityList: it reads the user's
 * equity list, reports timing and results, and merges the list through a lazily built EquityMerger
 * into an EquityState. That state goes through dispatchResult into the observed equityState. Once
 * registerObserver has been called, each change posts message 1099 to a main-looper Handler, and
 * handleMessage passes the state to every registered EquityListener. Single Equity records are
 * kept in a cache keyed by name: saveEquity fills it (from restoreFromCache or grantGoods) and
 * findEquity reads it.
 */
package app.core2;

import kotlin.Lazy;
import core.LazyFactory;
import kotlin.Unit;

import app.equity2.EquityState;
import app.equity2.FrequencyEquity;
import app.equity2.TimeEquity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import bolts.Task;

import com.google.gson.Gson;
import com.brilaria.lazyprofit.bean.Equity;
import com.brilaria.lazyprofit.bean.EquityLogId;
import com.brilaria.lazyprofit.bean.VipGoods;

import app.codec.StringCodec;
import app.collections.ListUtils;
import app.storage.StoragePaths;
import app.equity.EquityMerger;
import app.event2.EventBuilder;
import app.event2.LogHelper;
import app.http.ApiException;
import app.identity.AppContext;
import app.json.AppUtils;
import app.json.JsonUtilsKt;
import app.json.PrefsHelper;
import app.json.TrackingEventsKt;
import app.order.TradeLogRequest;
import functions.ServiceRegistrant;
import app.equity.EquityListener;
import app.intrinsics.Preconditions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.concurrent.ConcurrentHashMap;

public final class AdInitializer {
    /**
     * Tag passed to every LogHelper call in this class.
     */
    public static final String logTag;
    public static final AdInitializer INSTANCE;
    /**
     * The single observed state that every fetch, grant, restore and reset writes into and that
     * listeners receive.
     */
    public static app.core2.EquityState equityState;
    /**
     * Holds the EquityMerger, built by ProfitHelperInitializer only when getProfitHelper is first
     * called.
     */
    public static final Lazy profitHelperLazy;
    /**
     * Bound to the main looper, so handleMessage runs on the UI thread whichever thread posted the
     * message.
     */
    public static final Handler mainHandler;
    /**
     * Plain ArrayList: addListener and removeListener change it, and handleMessage iterates it on
     * the main thread.
     */
    public static final List<EquityListener> listeners;
    /**
     * Maps an equity name to its latest Equity, so a later save under the same name replaces the
     * earlier record.
     */
    public static final ConcurrentHashMap<String, Object> equityCache;
    /**
     * Each equity name saveEquity has seen, kept once, in first-seen order.
     */
    public static final List<String> equityNames;

    static {
        logTag = StringCodec.transform(new byte[]{}, new byte[]{});
        INSTANCE = new AdInitializer();
        equityState = new app.core2.EquityState();

        profitHelperLazy = LazyFactory.lazy(ProfitHelperInitializer.INSTANCE);

        mainHandler = new Handler(
            Looper.getMainLooper(),
            AdInitializer::handleMessage
        );

        listeners = new ArrayList<>();
        equityCache = new ConcurrentHashMap<>();
        equityNames = new ArrayList<>();
    }

    /**
     * Observer callback on equityState that logs the new state and hands notification to the main
     * thread.
     */
    public static final void onObservableUpdate(Observable observable, Object arg) {
        String message =
            StringCodec.transform(new byte[]{}, new byte[]{}) +
            equityState.describe();
        LogHelper.logMessage(message, logTag);
        Handler handler = mainHandler;
        // The 10 ms delayed message moves listener calls off the thread that changed the state,
        // onto mainHandler's main-looper thread.
        handler.sendMessageDelayed(handler.obtainMessage(1099), 10L);
    }

    /**
     * Runs on the Bolts background thread, so the callback is also invoked there; it gets the raw
     * list, or null on failure.
     */
    public static final Unit fetchEquities(TradeLogRequest request,
            ServiceRegistrant callback) {
        long startTime = 0L;

        try {
            // Lets the checked ApiException be caught below.
            if (false) {
                throw (ApiException) null;
            }
            AdSdk.Builder companion = AdSdk.builder;
            // When the user is not logged in and the user-id check passes, the state is cleared
            // (null with reset true), an event is sent and the method returns without calling the
            // callback.
            if (!companion.getInstance().isLoggedIn()) {
                if (companion.getInstance().getUserId() == null
                        || companion.getInstance().getUserId().length() > 0) {
                    LogHelper.logNotice(
                        StringCodec.transform(new byte[]{}, new byte[]{}),
                        logTag
                    );
                    applyResult$default(INSTANCE, null, false, 2, null);
                    new EventBuilder()
                        .setEventName(StringCodec.transform(new byte[]{}, new byte[]{}))
                        .setSession(StringCodec.transform(new byte[]{}, new byte[]{}))
                        .setMessage(StringCodec.transform(new byte[]{}, new byte[]{}))
                        .build()
                        .build();
                    return Unit.INSTANCE;
                }
            }

            LogHelper.logDetail(
                StringCodec.transform(new byte[]{}, new byte[]{}),
                logTag
            );

            // Timing starts only here; if an exception is thrown before this line, startTime is
            // still 0 and the reported elapsed time equals the current epoch millis.
            startTime = System.currentTimeMillis();
            EquityLogId logEquityResponse = request.getLogId();

            List<Equity> response =
                logEquityResponse != null ? logEquityResponse.getEquityList() : null;

            String recordId;
            // A missing response or missing log id becomes "", so the event and the tracking calls
            // never receive a null record id.
            if (logEquityResponse == null || (recordId = logEquityResponse.getLogId()) == null) {
                recordId = "";
            }

            // Mask 24 is 8 plus 16, so status and detail are sent as "" while the record id and
            // the equity list pass through.
            reportEvent$default(
                INSTANCE,
                startTime,
                StringCodec.transform(new byte[]{}, new byte[]{}),
                recordId,
                null,
                null,
                response,
                24,
                null
            );

            // The callback receives the list before the state is applied, and may receive null if
            // the response carried no list.
            if (callback != null) {
                callback.invoke(response);
            }

            LogHelper.logMessage(
                StringCodec.transform(new byte[]{}, new byte[]{}) +
                (response != null ?
                    JsonUtilsKt.toJson(response) :
                    null) + StringCodec.transform(new byte[]{}, new byte[]{})
                + (response != null ?
                    Boolean.valueOf(!response.isEmpty()) :
                    null),
                logTag
            );

            EquityState state = new EquityState();

            if (logEquityResponse != null) {
                // A non-null response clears the name cache and the stored setting before the new
                // result is applied.
                INSTANCE.clearCache();
                LogHelper.logDetail(
                    logEquityResponse.getEquityList().isEmpty() ?
                    StringCodec.transform(new byte[]{}, new byte[]{}) :
                    StringCodec.transform(new byte[]{}, new byte[]{}),
                    logTag);
            }

            // A null list applies a fresh empty EquityState; otherwise the merger resolves the
            // list. Mask 2 forces reset to true either way.
            applyResult$default(
                INSTANCE,
                response != null ?
                    INSTANCE.getProfitHelper().resolveEquities(
                        response
                    ) :
                    state,
                false,
                2,
                null
            );
        } catch (ApiException e) {
            // ApiException is caught before Exception, so server errors report their numeric code
            // as status; mask 32 sends the equity list as null.
            e.printStackTrace();
            reportEvent$default(
                INSTANCE,
                startTime,
                StringCodec.transform(new byte[]{}, new byte[]{}),
                "",
                String.valueOf(e.getCode()),
                e.getErrorMessage(),
                null,
                32,
                null
            );
            if (callback != null) {
                callback.invoke(null);
            }

            LogHelper.logNotice(
                StringCodec.transform(new byte[]{}, new byte[]{}) +
                e.getCode() +
                StringCodec.transform(new byte[]{}, new byte[]{}) +
                e.getErrorMessage(),
                logTag
            );
        } catch (Exception e) {
            e.printStackTrace();
            // Any other failure is reported the same way, but with a coded status string and the
            // exception message as detail.
            reportEvent$default(
                INSTANCE,
                startTime,
                StringCodec.transform(new byte[]{}, new byte[]{}),
                "",
                StringCodec.transform(new byte[]{}, new byte[]{}),
                e.getMessage(),
                null,
                32,
                null
            );
            if (callback != null) {
                callback.invoke(null);
            }

            LogHelper.logNotice(
                StringCodec.transform(new byte[]{}, new byte[]{}) +
                e.getMessage(),
                logTag
            );
        }

        return Unit.INSTANCE;
    }

    // Fills in "" / null for the arguments whose bit is set in the mask.
    public static void reportEvent$default(AdInitializer initializer, long startTime, String eventName,
            String recordId, String status, String detail, List equities, int mask, Object unused) {
        // Example: mask 24 has bits 8 and 16 set, so status and detail become "" while recordId
        // (bit 4 clear) and equities (bit 32 clear) are kept.
        initializer.reportEvent(startTime, eventName,
            (mask & 4) != 0 ? "" : recordId,
            (mask & 8) != 0 ? "" : status,
            (mask & 0x10) != 0 ? "" : detail,
            (mask & 0x20) != 0 ? null : equities);
    }

    /**
     * Handler callback. It returns true for every message, so the Handler never does its own
     * handling afterwards.
     */
    public static final boolean handleMessage(Message message) {
        // 1099 is posted whenever the observed equity state changes.
        if (message.what == 1099) {
            for (EquityListener listener : listeners) {
                String stateMessage =
                    StringCodec.transform(new byte[]{}, new byte[]{}) +
                    equityState.describe();
                LogHelper.logMessage(stateMessage, logTag);
                // Every listener receives the same shared equityState instance, not a copy.
                listener.onChanged(equityState);
            }
        }

        return true;
    }

    // Defaults the reset flag to true when bit 2 of the mask is set.
    public static void applyResult$default(AdInitializer initializer, EquityState state, boolean reset,
            int mask, Object unused) {
        initializer.dispatchResult(state, (mask & 2) != 0 ? true : reset);
    }

    // Defaults the callback to null when bit 1 of the mask is set.
    public static void fetchDefault$default(AdInitializer initializer, ServiceRegistrant callback, int mask,
            Object unused) {
        initializer.fetchEquityList((mask & 1) != 0 ? null : callback);
    }

    /**
     * Restores from preferences in two steps: the stored whole state is parsed and applied with
     * reset true, then each stored single equity is put back into the name cache.
     */
    public final void restoreFromCache() {
        String initialState = PrefsHelper.readString(
            PrefsHelper.prefsFile,
            AppContext.getContext(),
            PrefsHelper.prefsDefaultKey,
            ""
        );

        String equityData = PrefsHelper.readString(
            PrefsHelper.prefsFile,
            AppContext.getContext(),
            PrefsHelper.prefsKey,
            ""
        );

        try {
            Gson gsonInstance = JsonUtilsKt.getGson(true);
            ResultTypeToken typeToken = new ResultTypeToken();
            // Gson returns null for an empty string, so when nothing is stored, null is passed on
            // as the state.
            EquityState parsedState = (EquityState) gsonInstance.fromJson(
                initialState,
                typeToken.getType()
            );

            app.core2.EquityState.setEquities$default(
                equityState,
                parsedState,
                false,
                2,
                null
            );

            LogHelper.logMessage(
                StringCodec.transform(new byte[]{}, new byte[]{}) + equityState.describe(),
                logTag
            );

            LogHelper.logDetail(
                StringCodec.transform(new byte[]{}, new byte[]{}) + equityData,
                logTag
            );

            // The list step is skipped when nothing is stored, leaving the cache untouched.
            if (!(equityData == null || equityData.length() == 0)) {
                Gson parseGson = JsonUtilsKt.getGson(true);
                EquityListTypeToken listTypeToken = new EquityListTypeToken();
                List<Equity> equities = (List<Equity>) (List) parseGson.fromJson(
                    equityData,
                    listTypeToken.getType()
                );

                for (Equity equity : equities) {
                    INSTANCE.saveEquity(equity);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            LogHelper.logNotice(
                StringCodec.transform(new byte[]{}, new byte[]{}) + exception.getMessage(),
                logTag
            );
        }
    }

    public final ConcurrentHashMap<String, Object> getEquityCache() {
        return equityCache;
    }

    /**
     * Returns the millis value from AppUtils.daysFromNowMillis. When the held equity has the same
     * name, the day count from daysSinceMillis of its end time is added to duration. Example:
     * duration 30 and a count of 5 give daysFromNowMillis(35); a different name gives
     * daysFromNowMillis(30).
     */
    public final long calculateEndTime(int duration,
            String currentEquityName, Equity currentEquity) {
        String equityName = currentEquity != null ? currentEquity.getEquityName() : null;
        if (equityName == null) {
            // With no current equity, a coded fallback name is compared instead, so a null name
            // never reaches the equality check.
            equityName = StringCodec.transform(new byte[]{}, new byte[]{});
        }

        return AppUtils.daysFromNowMillis(Preconditions.isEqual(equityName, currentEquityName)
            ? duration + AppUtils.daysSinceMillis(currentEquity != null ? currentEquity.getEndTime() : 0L)
            : duration);
    }

    /**
     * Registers the name once, then stores the equity under that name. Any exception is logged and
     * swallowed; ConcurrentHashMap rejects a null name with an exception.
     */
    public final void saveEquity(Equity equity) {
        try {
            List<String> names = equityNames;
            if (!names.contains(equity.getEquityName())) {
                names.add(equity.getEquityName());
            }
            String eventMessage =
                StringCodec.transform(new byte[]{}, new byte[]{}) +
                equity.getEquityName() +
                StringCodec.transform(new byte[]{}, new byte[]{}) +
                JsonUtilsKt.toJson(equity);
            LogHelper.logEventDefault$default(eventMessage, null, 2, null);
            Map<String, Object> cache = equityCache;
            cache.put(equity.getEquityName(), equity);
            LogHelper.logMessageDefault$default(
                StringCodec.transform(new byte[]{}, new byte[]{}) +
                JsonUtilsKt.toJson(cache),
                null,
                2,
                null
            );
        } catch (Exception exception) {
            exception.printStackTrace();
            LogHelper.logNoticeDefault$default(
                StringCodec.transform(new byte[]{}, new byte[]{}) +
                exception.getMessage(),
                null,
                2,
                null
            );
        }
    }

    /**
     * Returns at once; the fetch itself runs on a background thread through Task.callInBackground.
     */
    public final void fetchEquityList(ServiceRegistrant<? super List<Equity>, Unit> callback) {
        TradeLogRequest request = new TradeLogRequest(null, null, null,
            StoragePaths.INSTANCE.getLibsDir(), null, null, 55, null);
        Task.callInBackground(() -> fetchEquities(request, callback));
    }

    public final void addListener(EquityListener listener) {
        List<EquityListener> list = listeners;
        // Duplicates are ignored, so each listener is called once per state change.
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    /**
     * Until this is called, changes to equityState do not reach the listeners.
     */
    public final void registerObserver() {
        equityState.addObserver(AdInitializer::onObservableUpdate);
    }

    /**
     * Skips the update when the incoming time-based end time and frequency count both match the
     * current state and there is no white-based equity. Example: same end time, times 3 and 3, and
     * no white equity means the method only logs and returns, so listeners are not notified. A
     * null state skips the check and is applied.
     */
    public final void dispatchResult(EquityState state, boolean reset) {
        TimeEquity timeBasedEquity;
        boolean sameEndTime = state != null
            && (timeBasedEquity = state.getTimeBasedEquity()) != null
            && timeBasedEquity.getEndTime() == equityState.getEndTimeValue();
        if (sameEndTime) {
            FrequencyEquity frequencyBasedEquity = state.getFrequencyBasedEquity();
            boolean sameTimes = frequencyBasedEquity != null
                && frequencyBasedEquity.getTimes() == equityState.getTimes();
            if (sameTimes && state.getWhiteBasedEquity() == null) {
                LogHelper.logMessage(
                    StringCodec.transform(new byte[]{}, new byte[]{}),
                    logTag
                );
                return;
            }
        }
        equityState.setEquities(state, reset);
    }

    public final void reportEvent(long startTime,
            String eventName,
            String recordId,
            String status,
            String detail,
            List<Equity> equities) {
        // Elapsed time in ms since startTime, sent with the detailed event; the equity report is
        // sent separately.
        long l = System.currentTimeMillis() - startTime;
        TrackingEventsKt.reportDetailed(
            StringCodec.transform(new byte[]{}, new byte[]{}),
            l,
            eventName,
            recordId,
            status,
            detail
        );
        TrackingEventsKt.reportEquities(
            StringCodec.transform(new byte[]{}, new byte[]{}),
            recordId,
            equities,
            status,
            detail);
    }

    public final List<String> getEquityNames() {
        return equityNames;
    }

    /**
     * Clears the observed state (null with reset true), then empties the cache and the stored
     * setting.
     */
    public final void reset() {
        applyResult$default(this, null, false, 2, null);
        clearCache();
    }

    public final void refreshEquities() {
        AdSdk.Builder companion = AdSdk.builder;
        CharSequence appKey = companion.getInstance().getUserId();
        // Fetches only when the user is logged in and has a non-empty user id; mask 1 passes no
        // callback. Otherwise the state is cleared.
        if (companion.getInstance().isLoggedIn() && appKey != null && appKey.length() > 0) {
            fetchDefault$default(this, null, 1, null);
        } else {
            reset();
        }
    }

    public final void removeListener(EquityListener listener) {
        List<EquityListener> list = listeners;
        if (list.contains(listener)) {
            list.remove(listener);
        }
    }

    /**
     * Applies a purchased goods item locally without a server fetch: it computes the new equity
     * from the cached one of the same name, saves it, reports it, and applies it with reset true.
     */
    public final void grantGoods(VipGoods vipGoods) {
        if (vipGoods == null) {
            LogHelper.logNotice(StringCodec.transform(new byte[]{}, new byte[]{}), logTag);
            TrackingEventsKt.reportEquities$default(
                StringCodec.transform(new byte[]{}, new byte[]{}),
                null, null, null, null, 30, null);
            return;
        }
        // The current equity comes only from the in-memory cache, so new time or count is stacked
        // on the last record saved under this name.
        Equity currentEquity = findEquity(vipGoods.getEquityName());

        String message = StringCodec.transform(new byte[]{}, new byte[]{}) +
            (currentEquity != null ?
                JsonUtilsKt.toJson(currentEquity) :
                null);
        LogHelper.logMessageDefault$default(message, null, 2, null);
        long newDuration = 0L;
        int newTimes = 0;
        // Types 1, 2 and 4 set an end time: type 1 uses the goods' days, types 2 and 4 use one
        // day. Type 3 is count-based and leaves the end time 0. Any other type leaves both the end
        // time and the count at 0.
        switch (vipGoods.getEquityDurationType()) {
            case 1:
                newDuration = calculateEndTime(vipGoods.getDays(),
                    vipGoods.getEquityName(), currentEquity);
                break;
            case 2:
                newDuration = calculateEndTime(1,
                    vipGoods.getEquityName(), currentEquity);
                break;
            case 3:
                String equityName = currentEquity != null ? currentEquity.getEquityName() : null;
                if (equityName == null) {
                    equityName = StringCodec.transform(new byte[]{}, new byte[]{});
                }

                if (Preconditions.isEqual(equityName, vipGoods.getEquityName())) {
                    // Example: the goods give 5 and the cached equity of the same name has 2
                    // times, so newTimes is 7; with another name it is 5.
                    newTimes = vipGoods.getDays() + (currentEquity != null ? currentEquity.getTimes() : 0);
                } else {
                    newTimes = vipGoods.getDays();
                }
                newDuration = 0L;
                break;
            case 4:
                newDuration = calculateEndTime(1,
                    vipGoods.getEquityName(), currentEquity);
                break;
        }

        AdSdk.Builder companion = AdSdk.builder;
        String strRegionCode = companion.getInstance().getAppId();
        String strAppKey = companion.getInstance().getUserId();
        // The goods' equity id goes in the sixth argument for non-count types and in the eighth
        // for type 3; the other slot is "". A null user id becomes "".
        Equity resultEquity = new Equity(
            strRegionCode,
            strAppKey != null ? strAppKey : "",
            "",
            vipGoods.getEquityName(),
            newDuration,
            vipGoods.getEquityDurationType() != 3 ?
                vipGoods.getEquityId() :
                "",
            newTimes,
            vipGoods.getEquityDurationType() == 3 ?
                vipGoods.getEquityId() :
                "");

        LogHelper.logMessage(
            StringCodec.transform(new byte[]{}, new byte[]{}) + JsonUtilsKt.toJson(resultEquity),
            logTag);
        saveEquity(resultEquity);
        ArrayList single = ListUtils.arrayListOf(new Equity[]{resultEquity});
        TrackingEventsKt.reportEquities$default(
            StringCodec.transform(new byte[]{}, new byte[]{}),
            null, single, null, null, 26, null);
        EquityState resolvedEquities = getProfitHelper().resolveEquities(single);
        // Applied with setEquities directly, so dispatchResult's check for an unchanged state is
        // bypassed and listeners are always notified.
        equityState.setEquities(resolvedEquities, true);
    }

    public final void loadEquities(ServiceRegistrant<? super List<Equity>, Unit> callback) {
        fetchEquityList(callback);
    }

    /**
     * The first call triggers ProfitHelperInitializer to build the merger; later calls get the
     * same instance.
     */
    public final EquityMerger getProfitHelper() {
        return (EquityMerger) profitHelperLazy.getValue();
    }

    /**
     * Logs on each call and returns the shared state itself, so callers can add observers to it.
     */
    public final app.core2.EquityState getObservable() {
        String message =
            StringCodec.transform(new byte[]{}, new byte[]{}) +
            equityState.describe();
        LogHelper.logMessage(message, logTag);
        return equityState;
    }

    /**
     * Looks up the cache by name and reports the whole map either way. It returns null on a miss
     * or on any exception, for example a null name, which ConcurrentHashMap rejects, or a cached
     * value that is not an Equity.
     */
    public final Equity findEquity(String equityName) {
        try {
            String cachePrefix = StringCodec.transform(new byte[]{}, new byte[]{});
            ConcurrentHashMap<String, Object> cache = equityCache;
            LogHelper.logMessageDefault$default(cachePrefix + JsonUtilsKt.toJson(cache), null, 2, null);
            if (cache.containsKey(equityName)) {
                Object cached = cache.get(equityName);
                Equity result = (Equity) cached;
                String foundMessage =
                    StringCodec.transform(new byte[]{}, new byte[]{}) +
                    equityName +
                    StringCodec.transform(new byte[]{}, new byte[]{}) +
                    JsonUtilsKt.toJson(result);
                LogHelper.logMessageDefault$default(foundMessage, null, 2, null);
                TrackingEventsKt.reportMap$default(equityName, cache,
                    StringCodec.transform(new byte[]{}, new byte[]{}),
                    null, 8, null);
                return result;
            }
            TrackingEventsKt.reportMap$default(equityName, cache,
                StringCodec.transform(new byte[]{}, new byte[]{}),
                null, 8, null);
            String missingMessage =
                StringCodec.transform(new byte[]{}, new byte[]{}) +
                equityName +
                StringCodec.transform(new byte[]{}, new byte[]{});
            LogHelper.logDetailDefault$default(missingMessage, null, 2, null);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            ConcurrentHashMap<String, Object> cache = equityCache;
            String eventName = StringCodec.transform(new byte[]{}, new byte[]{});
            String message = e.getMessage();
            TrackingEventsKt.reportMap(equityName, cache, eventName, message == null ? "" : message);
            LogHelper.logNoticeDefault$default(
                StringCodec.transform(new byte[]{}, new byte[]{}) +
                e.getMessage(),
                null,
                2,
                null);
            return null;
        }
    }

    /**
     * Empties the name cache and saves "" through AppUtils.saveSetting. equityNames and
     * equityState are not touched.
     */
    public final void clearCache() {
        getEquityCache().clear();
        AppUtils.saveSetting("");
    }
}
