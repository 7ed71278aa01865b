/*
 * Fronts a VIP order feature whose listeners, observable state and equity names live in the static
 * AdInitializer.INSTANCE, so every repository instance shares them; most public methods log under
 * TAG and then delegate there. The purchase and refund screens are started through VipBuyLauncher
 * and RefundLauncher. getVipPayKeys runs a nested chain of coroutines: FetchAllPagesCoroutine
 * starts one FetchPageCoroutine per equity name, and each of those runs FetchPageBodyCoroutine on
 * another dispatcher to call OrderApi.getVipOrders. The per-equity results are awaited in name
 * order, merged into one ReturnPageData and passed to the caller's callback, while ErrorHandler
 * passes null instead when an exception escapes the launched coroutine.
 */
package app.core2;

import android.content.Context;
import android.os.Bundle;

import app.codec.StringCodec;
import app.equity.EquityListener;
import app.event2.LogHelper;
import app.order.OrderApi;
import app.storage.StoragePaths;
import app.ui.RefundLauncher;
import app.ui.VipBuyLauncher;

import com.brilaria.lazyprofit.bean.ReturnPageData;
import com.brilaria.lazyprofit.bean.VipOrder;

import IJIjljji1.Il_2;

import Ii1Iil.I1_2;
import Ii1Iil.Ilj_2;

import app.coroutine.LJj1i1_2;

import ilij.II_2;
import ilij.LL1Ij_2;

import iLjl.IIjlL_2;
import iLjl.IL1IjL_2;
import iLjl.LjL1lL_2;
import iLjl.ilIJ_2;
import iLjl.ijJlJ_2;
import iLjl.jIJjj_2;
import iLjl.ji1111i_2;

import ii1Il.JJJL_2;
import ii1Il.LlJJ_2;
import ii1Il.Lll111J_2;

import ljL1iIi1.LIjiLj_2;
import ljL1iIi1.j11ijIJi_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * VIP 订单数据仓库
 * 提供订单的查询、管理和监听功能
 */
public final class VipOrderRepository {

    /**
     * Log tag passed with each LogHelper.logDetail call in this class; its text comes from
     * StringCodec.decode when the class is initialised.
     */
    public static final String TAG = StringCodec.decode(new byte[]{}, new byte[]{});
    /**
     * Built through the one-argument constructor, which only delegates to the no-argument one, so
     * the null marker has no effect.
     */
    public static final NetworkConfig NETWORK_CONFIG = new NetworkConfig(null);

    /**
     * 带默认参数启动VIP购买Activity，mask 中置位的参数取默认值
     */
    public static void launchVipBuy$default(
            VipOrderRepository repository,
            Context context,
            String productAvatarUrl,
            String productName,
            String productDescription,
            int tabCount,
            String optionalMessage,
            Integer launchFlags,
            IntConstantSource listDataSource,
            Float productPrice,
            Integer requestCode,
            HashMap intentExtras,
            String productId,
            Bundle buttonClickCallbacks,
            int mask,
            Object marker
    ) {
        // Each set mask bit replaces one argument with its default, in parameter order from 0x2
        // for the avatar URL up to 0x1000 for the callbacks Bundle; tabCount defaults to -1 and
        // every other argument to null. Bit 0x1 is never tested, so context always passes through,
        // and marker is not forwarded. Example: mask 0x12 gives a null avatar URL and tabCount -1
        // while keeping every other argument.
        repository.launchVipBuy(
                context,
                (mask & 2) != 0 ? null : productAvatarUrl,
                (mask & 4) != 0 ? null : productName,
                (mask & 8) != 0 ? null : productDescription,
                (mask & 0x10) != 0 ? -1 : tabCount,
                (mask & 0x20) != 0 ? null : optionalMessage,
                (mask & 0x40) != 0 ? null : launchFlags,
                (mask & 0x80) != 0 ? null : listDataSource,
                (mask & 0x100) != 0 ? null : productPrice,
                (mask & 0x200) != 0 ? null : requestCode,
                (mask & 0x400) != 0 ? null : intentExtras,
                (mask & 0x800) != 0 ? null : productId,
                (mask & 0x1000) == 0 ? buttonClickCallbacks : null
        );
    }

    /**
     * 初始化SDK
     */
    public final void initialize(Context context) {
        II_2.IiLIi(context, StringCodec.decode(new byte[]{}, new byte[]{}));
        LogHelper.logDetail(StringCodec.decode(new byte[]{}, new byte[]{}), TAG);

        // Every call to initialize ends by starting the refund flow with the same context, after
        // the log line.
        RefundLauncher.startRefund(context);
    }

    /**
     * 重置SDK
     */
    public final void reset() {
        LogHelper.logDetail(StringCodec.decode(new byte[]{}, new byte[]{}), TAG);
        // Holds no repository state of its own, so a reset only asks the shared singleton to
        // refresh its equities.
        AdInitializer.INSTANCE.refreshEquities();
    }

    /**
     * 启动VIP购买Activity
     *
     * @param context              上下文
     * @param productAvatarUrl     产品头像URL
     * @param productName          产品名称
     * @param productDescription   产品描述
     * @param tabCount             权益条数值
     * @param optionalMessage      提示信息
     * @param launchFlags          启动标志
     * @param listDataSource       列表数据源
     * @param productPrice         产品价格
     * @param requestCode          请求码
     * @param intentExtras         Intent额外数据
     * @param productId            产品ID
     * @param buttonClickCallbacks 按钮点击回调
     */
    public final void launchVipBuy(
            Context context,
            String productAvatarUrl,
            String productName,
            String productDescription,
            int tabCount,
            String optionalMessage,
            Integer launchFlags,
            IntConstantSource listDataSource,
            Float productPrice,
            Integer requestCode,
            HashMap<String, String> intentExtras,
            String productId,
            Bundle buttonClickCallbacks
    ) {
        // Forwards every argument unchanged, including nulls and a tabCount of -1 coming from
        // launchVipBuy$default; defaults are applied there, not here.
        II_2.IiLIi(context, StringCodec.decode(new byte[]{}, new byte[]{}));
        VipBuyLauncher.startVipBuy(
                context,
                productAvatarUrl,
                productName,
                productDescription,
                tabCount,
                optionalMessage,
                launchFlags,
                listDataSource,
                productPrice,
                requestCode,
                intentExtras,
                productId,
                buttonClickCallbacks
        );
    }

    /**
     * 添加 VIP 订单状态监听器
     *
     * @param listener 监听器回调对象
     */
    public final void addListener(EquityListener listener) {
        II_2.IiLIi(listener, StringCodec.decode(new byte[]{}, new byte[]{}));
        LogHelper.logDetail(StringCodec.decode(new byte[]{}, new byte[]{}), TAG);
        // Registration is kept by the shared singleton, not by this repository instance.
        AdInitializer.INSTANCE.addListener(listener);
    }

    /**
     * 获取当前 VIP 状态
     *
     * @return VIP状态对象
     */
    public final EquityState getCurrentOrder() {
        LogHelper.logDetail(StringCodec.decode(new byte[]{}, new byte[]{}), TAG);
        // Returns the singleton's current observable directly; nothing is cached in this class.
        return AdInitializer.INSTANCE.getObservable();
    }

    /**
     * 获取所有已支付 VIP 订单
     * <p>
     * 流程：
     * 1. 获取所有权益名称
     * 2. 遍历每个权益名称，并发获取对应订单
     * 3. 合并所有结果并回调返回
     *
     * @param pageIndex 页码（未使用）
     * @param pageSize  每页条数（未使用）
     * @param callback  获取结果回调，返回VIP订单列表；协程出现未捕获异常时回调 null
     */
    public final void getVipPayKeys(int pageIndex, int pageSize,
            I1_2<? super ReturnPageData<VipOrder>, Il_2> callback) {
        II_2.IiLIi(callback, StringCodec.decode(new byte[]{}, new byte[]{}));

        LogHelper.logDetail(StringCodec.decode(new byte[]{}, new byte[]{}), TAG);

        // 初始化返回包装器，包含已支付订单列表
        final ReturnPageData<VipOrder> returnWrapper = new ReturnPageData<>();

        // 异常处理器：获取失败时回调空结果
        jIJjj_2 exceptionHandler = new ErrorHandler(jIJjj_2.JJJL, callback);

        // Nothing is returned here: callback later receives either returnWrapper filled by
        // FetchAllPagesCoroutine or null from exceptionHandler. pageIndex and pageSize are not
        // read, so the result does not depend on them.
        ji1111i_2.Lll111J(
                ijJlJ_2.j11ijIJi(),
                exceptionHandler,
                null,
                new FetchAllPagesCoroutine(returnWrapper, callback, null),
                2,
                null
        );
    }

    /**
     * 移除 VIP 订单状态监听器
     *
     * @param listener 要移除的监听器回调对象
     */
    public final void removeListener(EquityListener listener) {
        II_2.IiLIi(listener, StringCodec.decode(new byte[]{}, new byte[]{}));
        LogHelper.logDetail(StringCodec.decode(new byte[]{}, new byte[]{}), TAG);
        // Removal goes to the same singleton that addListener writes to.
        AdInitializer.INSTANCE.removeListener(listener);
    }

    /**
     * Has no fields or methods; the marker constructor just delegates to the no-argument one.
     */
    public static final class NetworkConfig {
        public NetworkConfig() {
        }

        public NetworkConfig(LL1Ij_2 marker) {
            this();
        }
    }

    // ========================================================
    // 异常处理器
    // ========================================================

    /**
     * 异常处理器
     * 协程执行异常时回调空结果
     */
    public static final class ErrorHandler extends JJJL_2 implements jIJjj_2 {
        /**
         * Same callback object the FetchAllPagesCoroutine of that getVipPayKeys call holds, so it
         * can be reached from either the success path or this handler.
         */
        public final I1_2 callback;

        /**
         * getVipPayKeys passes jIJjj_2.JJJL as key, which goes straight to the JJJL_2 superclass.
         */
        public ErrorHandler(jIJjj_2.JJJL_2 key, I1_2 callback) {
            super(key);
            this.callback = callback;
        }

        @Override
        public void JIlLILJJ1(LlJJ_2 context, Throwable exception) {
            exception.printStackTrace();

            callback.invoke(null);
        }
    }

    // ========================================================
    // 数据获取协程
    // ========================================================

    /**
     * 数据获取协程
     * 通过权益名称列表并发获取 VIP 订单，合并结果后回调
     */
    public static final class FetchAllPagesCoroutine extends LIjiLj_2 implements Ilj_2<ilIJ_2, Lll111J_2<? super Il_2>, Object> {
        /**
         * Receives the merged wrapper once every per-equity result has been awaited and combined.
         */
        public final I1_2<ReturnPageData<VipOrder>, Il_2> callback;

        /**
         * Resume point of the state machine: 0 before the first run, 1 while waiting on a
         * per-equity result; any other value makes invokeSuspend throw IllegalStateException.
         */
        public int label;
        /**
         * Holds the scope handed to create until the first run reads it, then the list of
         * per-equity results kept across suspensions.
         */
        public Object pageResults;
        /**
         * Caller-supplied wrapper that receives the merged list; it is filled in place, not
         * replaced.
         */
        public final ReturnPageData<VipOrder> data;
        /**
         * Iterator over the pending per-equity handles, saved so a resumed run continues with the
         * next one.
         */
        public Object iterator;
        /**
         * Same list object as pageResults; on resume the awaited value is appended through this
         * reference.
         */
        public Object list;

        public FetchAllPagesCoroutine(ReturnPageData<VipOrder> data, I1_2<? super ReturnPageData<VipOrder>, Il_2> callback, Lll111J_2<? super FetchAllPagesCoroutine> completion) {
            super(2, (Lll111J_2) completion);
            this.data = data;
            // The unchecked cast stores a callback typed for a supertype under the exact type the
            // field declares.
            this.callback = (I1_2<ReturnPageData<VipOrder>, Il_2>) (I1_2) callback;
        }

        @Override
        public final Lll111J_2<Il_2> create(Object value, Lll111J_2<?> completion) {
            // Builds a fresh instance for each run, carrying over data and callback and storing
            // value in pageResults, which invokeSuspend reads as the scope when label is 0.
            FetchAllPagesCoroutine jj = new FetchAllPagesCoroutine(data, callback, (Lll111J_2) completion);
            jj.pageResults = value;
            return (Lll111J_2<Il_2>) (Lll111J_2) jj;
        }

        @Override
        public final Object invoke(ilIJ_2 scope, Lll111J_2<? super Il_2> completion) {
            // Runs a new instance from create, passing Il_2.JJJL as the initial resume value.
            return ((FetchAllPagesCoroutine) (Object) create(scope, completion)).invokeSuspend(Il_2.JJJL);
        }

        @Override
        public final Object invokeSuspend(Object o) {
            // When an await returns this same object, invokeSuspend returns it unchanged and a
            // later call resumes through the label 1 branch.
            Object coroutineSuspended = LJj1i1_2.lJLlIllJj();
            int label = this.label;
            done:
            {
                Exception failure;
                failed:
                {
                    Iterator it;
                    List pageResults;
                    // label 1 means an earlier run suspended on an await: restore the saved list
                    // and iterator, then append the value that resumed this run before the loop
                    // continues.
                    if (label != 0) {
                        if (label != 1) {
                            throw new IllegalStateException(StringCodec.decode(new byte[]{}, new byte[]{}));
                        }
                        List list = (List) this.list;
                        it = (Iterator) this.iterator;
                        pageResults = (List) this.pageResults;
                        try {
                            // The resume value passes through IJIjljji1.LIjiLj_2.j11ijIJi inside
                            // the try, so anything thrown there is caught as failure like other
                            // errors.
                            IJIjljji1.LIjiLj_2.j11ijIJi(o);
                            list.add(o);
                        } catch (Exception ex) {
                            failure = ex;
                            break failed;
                        }
                    } else {
                        IJIjljji1.LIjiLj_2.j11ijIJi(o);
                        // On the first run pageResults still holds the scope stored by create.
                        ilIJ_2 scope = (ilIJ_2) this.pageResults;
                        try {
                            // 第一步：收集所有并发请求的异步结果
                            List deferredList = new ArrayList();
                            // A single OrderApi instance is shared by every per-equity fetch
                            // started below.
                            OrderApi orderApi = new OrderApi(null, StoragePaths.INSTANCE.getExternalDir(), 1, null);
                            // When the singleton has no equity names, no fetch starts and the
                            // merge below yields an empty list with total 0.
                            Iterator nameIterator = AdInitializer.INSTANCE.getEquityNames().iterator();
                            // Each name gets its own FetchPageCoroutine started in the captured
                            // scope; the handles are collected in name order.
                            while (nameIterator.hasNext()) {
                                String equityName = (String) nameIterator.next();
                                LogHelper.logMessageDefault(StringCodec.decode(new byte[]{}, new byte[]{}) + equityName, null, 2, null);
                                // 并发启动每个权益的订单请求
                                deferredList.add(ji1111i_2.j11ijIJi(scope, null, null,
                                        new FetchPageCoroutine(orderApi, equityName, null), 3, null));
                            }
                            LogHelper.logMessageDefault(StringCodec.decode(new byte[]{}, new byte[]{}), null, 2, null);
                            // Fresh result list; the await loop below is shared with the resumed
                            // path.
                            pageResults = new ArrayList();
                            it = deferredList.iterator();
                        } catch (Exception ex) {
                            failure = ex;
                            break failed;
                        }
                    }
                    try {
                        // 第二步：等待所有请求完成并合并结果
                        while (it.hasNext()) {
                            // Handles are awaited strictly in list order, so results line up with
                            // names: for names [a, b], a's result is stored before b's even if b
                            // finishes first. Every field is written before each await so a
                            // resumed run can carry on here.
                            IL1IjL_2 deferred = (IL1IjL_2) it.next();
                            this.pageResults = pageResults;
                            this.iterator = it;
                            this.list = pageResults;
                            this.label = 1;
                            Object result = deferred.JljI1IL(this);
                            if (result == coroutineSuspended) {
                                return coroutineSuspended;
                            }
                            // Reached only when the await completed without suspending.
                            pageResults.add(result);
                        }
                        LogHelper.logMessageDefault(StringCodec.decode(new byte[]{}, new byte[]{}), null, 2, null);
                        List allOrders = new ArrayList();
                        for (ReturnPageData result : (List<ReturnPageData>) pageResults) {
                            StringBuilder append = new StringBuilder().append(StringCodec.decode(new byte[]{}, new byte[]{}));
                            List dataList;
                            Integer count;
                            // Each result, including null ones, produces a log line with its order
                            // count, which is null when the result or its list is null; only
                            // non-null results add orders.
                            if (result != null && (dataList = result.getDataList()) != null) {
                                count = j11ijIJi_2.j11ijIJi(dataList.size());
                            } else {
                                count = null;
                            }
                            LogHelper.logMessageDefault(append.append(count).toString(), null, 2, null);
                            if (result != null) {
                                allOrders.addAll(result.getDataList());
                            }
                        }
                        // Example: results holding 3 and 5 orders plus one null give a list of 8
                        // orders, total 8, and end is set to true unconditionally.
                        data.setDataList(allOrders);
                        data.setEnd(true);
                        data.setTotal(allOrders.size());
                        // 回调返回查询结果
                        callback.invoke(data);
                        // Skips the failure logging below; both paths then return Il_2.JJJL.
                        break done;
                    } catch (Exception ex) {
                        failure = ex;
                    }
                }
                // Any exception caught in either phase arrives here: its stack trace is printed
                // and a notice with its message is logged, and the callback is not invoked on this
                // path.
                failure.printStackTrace();
                LogHelper.logNotice(StringCodec.decode(new byte[]{}, new byte[]{}) + failure.getMessage(),
                        StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return Il_2.JJJL;
        }

        /**
         * 切换调度器查询单个权益的订单，失败时返回 null
         */
        public static final class FetchPageCoroutine extends LIjiLj_2 implements Ilj_2<ilIJ_2, Lll111J_2<? super ReturnPageData<VipOrder>>, Object> {
            /**
             * Shared OrderApi and equity name, handed unchanged to the body coroutine.
             */
            public final OrderApi orderApi;
            public final String equityName;

            /**
             * 0 before the dispatcher switch, 1 after resuming from it.
             */
            public int label;

            public FetchPageCoroutine(OrderApi api, String name, Lll111J_2<? super FetchPageCoroutine> completion) {
                super(2, (Lll111J_2) completion);
                this.orderApi = api;
                this.equityName = name;
            }

            @Override
            public final Lll111J_2<Il_2> create(Object value, Lll111J_2<?> completion) {
                // The value passed in is not stored; only the captured fields are copied to the
                // new instance.
                return (Lll111J_2<Il_2>) (Lll111J_2) new FetchPageCoroutine(orderApi, equityName, (Lll111J_2) completion);
            }

            @Override
            public final Object invoke(ilIJ_2 scope, Lll111J_2<? super ReturnPageData<VipOrder>> completion) {
                return ((FetchPageCoroutine) (Object) create(scope, completion)).invokeSuspend(Il_2.JJJL);
            }

            @Override
            public final Object invokeSuspend(Object o) {
                Object coroutineSuspended = LJj1i1_2.lJLlIllJj();
                // result stays null unless the switch's value can be cast, so each caught failure
                // returns null instead of throwing into the parent's await.
                ReturnPageData result = null;
                int label = this.label;
                // label 1: resumed with the body's result after a suspended switch; the value is
                // checked as in the first run and then cast below.
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(StringCodec.decode(new byte[]{}, new byte[]{}));
                    }
                    try {
                        IJIjljji1.LIjiLj_2.j11ijIJi(o);
                    } catch (Exception ex) {
                        return result;
                    }
                } else {
                    IJIjljji1.LIjiLj_2.j11ijIJi(o);
                    try {
                        // Runs FetchPageBodyCoroutine on the dispatcher from LjL1lL_2.j11ijIJi()
                        // with this coroutine as continuation; label is set first so a suspended
                        // switch resumes in the label 1 branch.
                        IIjlL_2 io = LjL1lL_2.j11ijIJi();
                        Ilj_2 fetchPage = new FetchPageBodyCoroutine(orderApi, equityName, null);
                        this.label = 1;
                        o = ji1111i_2.LlJJ(io, fetchPage, this);
                        if (o == coroutineSuspended) {
                            return coroutineSuspended;
                        }
                    } catch (Exception ex) {
                        return result;
                    }
                }
                try {
                    // In the parent's merge, a null from here logs a null count and adds no orders
                    // for this equity.
                    result = (ReturnPageData) o;
                } catch (Exception ex) {
                    // 类型不符时返回 null
                }
                return result;
            }

            /**
             * 查询单个权益的第一页订单（每页 99 条）
             */
            public static final class FetchPageBodyCoroutine extends LIjiLj_2 implements Ilj_2<ilIJ_2, Lll111J_2<? super ReturnPageData<VipOrder>>, Object> {
                /**
                 * Same OrderApi and equity name the enclosing FetchPageCoroutine received.
                 */
                public final OrderApi orderApi;
                public final String equityName;

                /**
                 * 0 before the request, 1 when resumed with its response.
                 */
                public int label;

                public FetchPageBodyCoroutine(OrderApi api, String name, Lll111J_2<? super FetchPageBodyCoroutine> completion) {
                    super(2, (Lll111J_2) completion);
                    this.orderApi = api;
                    this.equityName = name;
                }

                @Override
                public final Lll111J_2<Il_2> create(Object value, Lll111J_2<?> completion) {
                    // As in FetchPageCoroutine, the value passed in is dropped and only the
                    // captured fields are copied.
                    return (Lll111J_2<Il_2>) (Lll111J_2) new FetchPageBodyCoroutine(orderApi, equityName, (Lll111J_2) completion);
                }

                @Override
                public final Object invoke(ilIJ_2 scope, Lll111J_2<? super ReturnPageData<VipOrder>> completion) {
                    return ((FetchPageBodyCoroutine) (Object) create(scope, completion)).invokeSuspend(Il_2.JJJL);
                }

                @Override
                public final Object invokeSuspend(Object o) {
                    Object coroutineSuspended = LJj1i1_2.lJLlIllJj();
                    int label = this.label;
                    // label 1: the response arrives as the resume value o and is returned after
                    // the check, just as an immediate response is on the first run.
                    if (label != 0) {
                        if (label != 1) {
                            throw new IllegalStateException(StringCodec.decode(new byte[]{}, new byte[]{}));
                        }
                        IJIjljji1.LIjiLj_2.j11ijIJi(o);
                    } else {
                        IJIjljji1.LIjiLj_2.j11ijIJi(o);
                        // label is set before the call so a suspended request resumes in the label
                        // 1 branch.
                        this.label = 1;
                        o = orderApi.getVipOrders(1, 99, equityName, this);
                        if (o == coroutineSuspended) {
                            return coroutineSuspended;
                        }
                    }
                    // Returned as-is; the cast to ReturnPageData happens in FetchPageCoroutine.
                    return o;
                }
            }
        }
    }
}
