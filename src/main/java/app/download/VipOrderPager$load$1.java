/*
 * Coroutine body behind VipOrderPager.load. It first sets the pager's page, resetting it to 1 or
 * advancing it by one. It then starts one async child per equity name from AdInitializer, each
 * returning a page or null, and awaits them one by one in list order. Across suspensions the
 * results list and the iterator over the deferreds are kept in the L$ fields. The non-null pages'
 * order lists are merged into one ReturnPageData, marked as the end, with a total equal to the
 * merged count, and passed to onSuccess. An exception anywhere on these paths is logged, and a
 * localized load-failed text goes to onError instead.
 */
package app.download;

import app.codec.StringCodec;
import app.core2.AdInitializer;
import app.core2.StringIds;
import app.event2.LogHelper;
import app.identity.AppContext;

import com.brilaria.lazyprofit.bean.ReturnPageData;
import com.brilaria.lazyprofit.bean.VipOrder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Deferred;

public final class VipOrderPager$load$1 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Saved state: L$0 holds the coroutine scope on the first run and the results list afterwards,
     * L$1 the iterator over the deferreds, and L$2 the same results list again.
     */
    public Object L$1;
    public Object L$2;
    public int label;
    public Object L$0;
    public final boolean val$loadMore;
    public final VipOrderPager val$pager;
    public final Function1<ReturnPageData<VipOrder>, Unit> val$onSuccess;
    public final Function1<String, Unit> val$onError;

    public VipOrderPager$load$1(boolean loadMore, VipOrderPager pager, Function1<? super ReturnPageData<VipOrder>, Unit> onSuccess,
            Function1<? super String, Unit> onError, Continuation<? super VipOrderPager$load$1> completion) {
        super(2, (Continuation) completion);
        val$loadMore = loadMore;
        val$pager = pager;
        val$onSuccess = (Function1<ReturnPageData<VipOrder>, Unit>) (Function1) onSuccess;
        val$onError = (Function1<String, Unit>) onError;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        VipOrderPager$load$1 lambda = new VipOrderPager$load$1(val$loadMore, val$pager, val$onSuccess, val$onError, (Continuation) completion);
        // The scope is kept in L$0 so the async children are started in the scope this coroutine
        // runs in.
        lambda.L$0 = value;
        return (Continuation<Unit>) (Continuation) lambda;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((VipOrderPager$load$1) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    // Starts one request per equity name, awaits them in order and merges all pages into one result.
    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int label = this.label;
        // Leaving the done block skips the error handling after success; leaving the failed block
        // reaches the error path with e set.
        done: {
            Exception e;
            failed: {
                Iterator iterator;
                List results;
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(StringCodec.transform(new byte[]{}, new byte[]{}));
                    }
                    // Resumed after an await: the list, iterator and results are restored from the
                    // fields, and the awaited page is appended before the loop moves to the next
                    // deferred.
                    List list = (List) L$2;
                    iterator = (Iterator) L$1;
                    results = (List) this.L$0;
                    try {
                        ResultKt.throwOnFailure(result);
                        list.add(result);
                    } catch (Exception e1) {
                        e = e1;
                        break failed;
                    }
                } else {
                    ResultKt.throwOnFailure(result);
                    CoroutineScope scope = (CoroutineScope) this.L$0;
                    try {
                        // Example: with page at 3, loadMore true sets 4, while loadMore false sets
                        // 1 whatever the previous value.
                        if (!val$loadMore) {
                            VipOrderPager.access$setPage$p(val$pager, 1);
                        } else {
                            VipOrderPager pager = val$pager;
                            VipOrderPager.access$setPage$p(pager, VipOrderPager.access$getPage$p(pager) + 1);
                        }
                        // The page is set before any child starts, so all children read the same
                        // page number.
                        ArrayList deferreds = new ArrayList<>();
                        Iterable names = AdInitializer.INSTANCE.getEquityNames();
                        VipOrderPager pager = val$pager;
                        for (String name : (Iterable<String>) names) {
                            LogHelper.logMessageDefault(StringCodec.transform(new byte[]{},
                                    new byte[]{}) + name, null, 2, null);
                            // With the default start each child begins at once, so the requests
                            // for all names run at the same time and are only awaited afterwards.
                            deferreds.add(BuildersKt.async(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                                    new VipOrderPager$load$1$1(pager, name, null)));
                        }
                        LogHelper.logMessageDefault(StringCodec.transform(new byte[]{},
                                new byte[]{}), null, 2, null);
                        // If there are no equity names, nothing is awaited and onSuccess receives
                        // an empty list with total 0.
                        results = new ArrayList<>();
                        iterator = deferreds.iterator();
                    } catch (Exception e1) {
                        e = e1;
                        break failed;
                    }
                }
                ReturnPageData data;
                List items;
                Iterator pageIterator;
                try {
                    // Awaiting in list order keeps the results in equity-name order, whichever
                    // request finishes first.
                    while (iterator.hasNext()) {
                        Deferred deferred = (Deferred) iterator.next();
                        // State is stored before each await so that a resume can rebuild the loop
                        // from the fields.
                        this.L$0 = results;
                        L$1 = iterator;
                        L$2 = results;
                        this.label = 1;
                        Object value = deferred.await(this);
                        if (value == suspended) {
                            return suspended;
                        }
                        // Only values that arrive without suspending are added here; suspended
                        // ones are added in the resume branch.
                        results.add(value);
                    }
                    LogHelper.logMessageDefault(StringCodec.transform(new byte[]{}, new byte[]{}), null, 2,
                            null);
                    data = new ReturnPageData<>();
                    items = new ArrayList<>();
                    pageIterator = results.iterator();
                } catch (Exception e1) {
                    e = e1;
                    break failed;
                }
                try {
                    while (pageIterator.hasNext()) {
                        // A null page, from a failed name, is logged with a size of null and
                        // contributes no orders.
                        ReturnPageData pageData = (ReturnPageData) pageIterator.next();
                        StringBuilder builder = new StringBuilder()
                                .append(StringCodec.transform(new byte[]{}, new byte[]{}));
                        List dataList;
                        Integer size;
                        if (pageData != null && (dataList = pageData.getDataList()) != null) {
                            size = Boxing.boxInt(dataList.size());
                        } else {
                            size = null;
                        }
                        LogHelper.logMessageDefault(builder.append(size).toString(), null, 2, null);
                        if (pageData != null) {
                            // A non-null page whose list is null makes addAll throw, which sends
                            // the whole load to the error path.
                            items.addAll(pageData.getDataList());
                        }
                    }
                    data.setDataList(items);
                    // Example: two names returning 99 and 40 orders give one page with 139 items
                    // and total 139, always marked as the end.
                    data.setEnd(true);
                    data.setTotal(items.size());
                    // onSuccess is called inside the try, so if it throws, onError is invoked as
                    // well.
                    val$onSuccess.invoke(data);
                    break done;
                } catch (Exception e1) {
                    e = e1;
                }
            }
            String message = StringCodec.transform(new byte[]{}, new byte[]{});
            e.printStackTrace();
            LogHelper.logError(message + Unit.INSTANCE + "\"",
                    StringCodec.transform(new byte[]{}, new byte[]{}));
            Function1<String, Unit> onError = val$onError;
            // The message for onError is the load_failed string resource, fetched through the
            // application context.
            String string = AppContext.getContext().getString(StringIds.load_failed);
            // This throws if getString returned null, so onError never receives null.
            Intrinsics.checkNotNullExpressionValue(string,
                    StringCodec.transform(new byte[]{},
                    new byte[]{}));
            onError.invoke(string);
        }
        // The coroutine completes with Unit either way; the result reaches the caller only through
        // the callbacks.
        return Unit.INSTANCE;
    }
}
