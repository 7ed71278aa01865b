/*
 * Loads the VIP goods groups as a coroutine state machine: check the network, reuse the cached
 * JSON when it matches the current channel, otherwise fetch it on an IO dispatcher. Timing and
 * failure metrics are reported, and the view model's barrage repository is filled with the raw
 * array, a Gson-parsed group list and a flat goods list. The captured $queryState is shared with
 * the caller and records whether the data came from cache or fetch. Every run that gets past the
 * network check clears the view model's restricted flag. It then ends in exactly one of $onOk or
 * $onErr.
 */
package app.download;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.content.Context;

import app.codec.StringCodec;
import app.core2.StringIds;
import app.equity.VipJsonParser;
import app.event2.LogHelper;
import app.http.ApiException;
import app.identity.AppContext;
import app.json.DeviceInfo;
import app.json.JsonUtilsKt;
import app.json.TrackingEventsKt;
import app.store.BarrageSource;

import com.brilaria.lazyprofit.bean.VipGoods;
import com.brilaria.lazyprofit.bean.VipGoodsGroup;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.Continuation;

import iLjl.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import iLjl.Dispatchers;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.json.JSONArray;

public final class VipGoodsLoader extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Keeps the fetch start time across the suspension, because locals are lost when the method
     * returns the suspended marker and is re-entered.
     */
    public long J$0;
    /**
     * The resume point, advanced to 1 just before suspending on the fetch.
     */
    public int label;
    public final Context $appCtx;
    public final Function1<String, Unit> $onErr;
    public final VipPurchaseViewModel $viewModel;
    // 1 = groups taken from the cache, 2 = groups fetched in the background
    public final IntRef $queryState;
    public final Function2<Integer, String, Unit> $onOk;

    public VipGoodsLoader(Context $appCtx, Function1<? super String, Unit> $onErr, VipPurchaseViewModel $viewModel, IntRef $queryState, Function2<? super Integer, ? super String, Unit> $onOk, Continuation<? super VipGoodsLoader> $completion) {
        super(2, (Continuation) $completion);
        this.$appCtx = $appCtx;
        this.$onErr = (Function1<String, Unit>) $onErr;
        this.$viewModel = $viewModel;
        this.$queryState = $queryState;
        this.$onOk = (Function2<Integer, String, Unit>) $onOk;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each start gets a fresh instance with the same captured values, so its label and J$0
        // begin at zero.
        return (Continuation<Unit>) (Continuation) new VipGoodsLoader(this.$appCtx, this.$onErr, this.$viewModel, this.$queryState, this.$onOk, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((VipGoodsLoader) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        JSONArray groupsJson = null;
        Object fetched = null;
        Exception failure = null;
        boolean fromCache = false;
        long start = 0L;
        // label 0: first run; label 1: resumed after the background fetch
        switch (this.label) {
            case 0:
                // At label 0 the result is Unit, and this only rethrows if a failed outcome was
                // passed in.
                ResultKt.throwOnFailure(result);
                if (!DeviceInfo.INSTANCE.isNetworkAvailable(this.$appCtx)) {
                    // When offline, the method returns before any cache check, fetch, metric or
                    // restricted-flag change.
                    this.$onErr.invoke(this.$appCtx.getString(StringIds.network_unavailable));
                    return Unit.INSTANCE;
                }
                JSONArray cached = VipPurchaseViewModel.getBarrageRepository(this.$viewModel).getBarrageJson();
                LogHelper.d(StringCodec.transform(new byte[]{}, new byte[]{}) + cached, StringCodec.transform(new byte[]{}, new byte[]{}));
                LogHelper.d(StringCodec.transform(new byte[]{}, new byte[]{}) + VipPurchaseViewModel.getBarrageRepository(this.$viewModel).getSessionKey() + StringCodec.transform(new byte[]{}, new byte[]{}) + AppContext.getSessionKey() + StringCodec.transform(new byte[]{}, new byte[]{}) + AppContext.getUserId(), StringCodec.transform(new byte[]{}, new byte[]{}));
                // The cache is used only when it exists, its text differs from a fixed string, and
                // the stored session key equals the current channel.
                if (cached != null && !Intrinsics.areEqual(cached.toString(), StringCodec.transform(new byte[]{}, new byte[]{})) && Intrinsics.areEqual(AppContext.getChannel(), VipPurchaseViewModel.getBarrageRepository(this.$viewModel).getSessionKey())) {
                    this.$queryState.element = 1;
                    LogHelper.d(StringCodec.transform(new byte[]{}, new byte[]{}), StringCodec.transform(new byte[]{}, new byte[]{}));
                    // Breaking with fromCache set skips the fetch and the metric block and goes
                    // straight to storing the groups.
                    groupsJson = cached;
                    fromCache = true;
                    break;
                }
                try {
                    if (!Intrinsics.areEqual(VipPurchaseViewModel.getBarrageRepository(this.$viewModel).getSessionKey(), AppContext.getChannel())) {
                        // The session key is aligned to the channel before fetching, so the next
                        // run's cache check can match the data this fetch stores.
                        VipPurchaseViewModel.getBarrageRepository(this.$viewModel).setSessionKey(AppContext.getChannel());
                    }
                    start = System.currentTimeMillis();
                    CoroutineDispatcher ioDispatcher = Dispatchers.j11ijIJi();
                    FetchGroupsJsonCoroutine fetchGroupsJsonCoroutine = new FetchGroupsJsonCoroutine(this.$viewModel, null);
                    // The start time and label must be saved before the call, since a suspension
                    // re-enters this method at case 1.
                    this.J$0 = start;
                    this.label = 1;
                    fetched = BuildersKt.LlJJ(ioDispatcher, fetchGroupsJsonCoroutine, this);
                    // If the call already finished, fetched holds the value and processing
                    // continues without a second entry.
                    if (fetched == suspended) {
                        return suspended;
                    }
                } catch (Exception e) {
                    // An exception thrown while starting the fetch is kept and reported below
                    // instead of propagating.
                    failure = e;
                }
                break;
            case 1:
                // The start time is restored here so the cost below covers the whole wait across
                // the suspension.
                start = this.J$0;
                try {
                    // A failed outcome is rethrown and caught, so both entry paths handle errors
                    // the same way.
                    ResultKt.throwOnFailure(result);
                    fetched = result;
                } catch (Exception e) {
                    failure = e;
                }
                break;
            default:
                // Only labels 0 and 1 are valid resume points.
                throw new IllegalStateException(StringCodec.transform(new byte[]{}, new byte[]{}));
        }
        if (!fromCache && failure == null) {
            try {
                // A non-array result throws ClassCastException and becomes a failure, while a null
                // result passes the cast and later falls to the error path.
                JSONArray array = (JSONArray) fetched;
                // For example, a start of 1000 and a current time of 1350 report 350 ms.
                long cost = System.currentTimeMillis() - start;
                TrackingEventsKt.reportMetric$default(StringCodec.transform(new byte[]{}, new byte[]{}), cost, StringCodec.transform(new byte[]{}, new byte[]{}), null, null, null, 56, null);
                // The value 2 is set only after a fetched result has been cast without error.
                this.$queryState.element = 2;
                groupsJson = array;
            } catch (Exception e) {
                failure = e;
            }
        }
        // ApiException failures report their code and error message, and other failures report a
        // fixed code string with the exception message.
        if (failure instanceof ApiException) {
            ApiException apiException = (ApiException) failure;
            long cost = System.currentTimeMillis() - start;
            TrackingEventsKt.reportMetric$default(StringCodec.transform(new byte[]{}, new byte[]{}), cost, StringCodec.transform(new byte[]{}, new byte[]{}), String.valueOf(apiException.getCode()), apiException.getErrorMessage(), null, 32, null);
            LogHelper.e(StringCodec.transform(new byte[]{}, new byte[]{}) + apiException.getCode() + StringCodec.transform(new byte[]{}, new byte[]{}) + apiException.getErrorMessage() + StringCodec.transform(new byte[]{}, new byte[]{}) + apiException, StringCodec.transform(new byte[]{}, new byte[]{}));
            apiException.printStackTrace();
        } else if (failure != null) {
            failure.printStackTrace();
            long cost = System.currentTimeMillis() - start;
            TrackingEventsKt.reportMetric$default(StringCodec.transform(new byte[]{}, new byte[]{}), cost, StringCodec.transform(new byte[]{}, new byte[]{}), StringCodec.transform(new byte[]{}, new byte[]{}), failure.getMessage(), null, 32, null);
        }
        // The flag is cleared on both success and failure once the network check has passed.
        VipPurchaseViewModel.setRestricted(this.$viewModel, false);
        // Empty or null results, including any failure above, skip storage and go to $onErr.
        if (groupsJson != null && !Intrinsics.areEqual(groupsJson.toString(), StringCodec.transform(new byte[]{}, new byte[]{}))) {
            VipPurchaseViewModel.getBarrageRepository(this.$viewModel).setBarrageJson(groupsJson);
            BarrageSource barrageRepository = VipPurchaseViewModel.getBarrageRepository(this.$viewModel);
            String groupsText = groupsJson.toString();
            // VipGoodsGroupListToken supplies the generic list type Gson needs to parse the same
            // JSON text.
            barrageRepository.setVipGoodsGroups((List) JsonUtilsKt.getGson(true).fromJson(groupsText, new VipGoodsGroupListToken().getType()));
            List<VipGoodsGroup> list = VipJsonParser.INSTANCE.parseGoodsGroups(groupsJson);
            // Goods are flattened in group order, and groups with no goods add nothing.
            ArrayList<VipGoods> arrayList = new ArrayList<>();
            if (!list.isEmpty()) {
                for (VipGoodsGroup vipGoodsGroup : list) {
                    if (!vipGoodsGroup.getGoods().isEmpty()) {
                        arrayList.addAll(vipGoodsGroup.getGoods());
                    }
                }
            }
            // When every group is empty, setVipGoods is not called.
            if (!arrayList.isEmpty()) {
                VipPurchaseViewModel.getBarrageRepository(this.$viewModel).setVipGoods(arrayList);
            }
            Function2<Integer, String, Unit> onOk = this.$onOk;
            // Here the state is 1 for cache data or 2 for fetched data, and the callback receives
            // it with the JSON text.
            Integer state = Boxing.boxInt(this.$queryState.element);
            String groupsResult = groupsJson.toString();
            onOk.invoke(state, groupsResult);
            return Unit.INSTANCE;
        }
        // This path runs after a fetch failure or an empty result and leaves $queryState as this
        // run last set it.
        LogHelper.e(StringCodec.transform(new byte[]{}, new byte[]{}), StringCodec.transform(new byte[]{}, new byte[]{}));
        String message = StringCodec.transform(new byte[]{}, new byte[]{});
        this.$onErr.invoke(message);
        return Unit.INSTANCE;
    }
}
