/*
 * Holds the paging state for VIP orders, a page number starting at 1, together with the OrderApi
 * that serves the requests. Through VipOrderCallback, fetchOrders loads from page 1 and
 * fetchNextOrders loads the following page; both go through load, which hands a
 * VipOrderPager$load$1 coroutine to launch from NetworkConfig. Results are delivered only through
 * the success and error callbacks. The static access methods let the coroutine classes read and
 * write page.
 */
package app.download;

import base.NetworkConfig;
import app.codec.StringCodec;
import app.order.OrderApi;
import app.order.callback.VipOrderCallback;
import app.storage.StoragePaths;

import com.brilaria.lazyprofit.bean.ReturnPageData;
import com.brilaria.lazyprofit.bean.VipOrder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class VipOrderPager extends NetworkConfig implements VipOrderCallback {

    public static final String TAG = StringCodec.transform(new byte[]{}, new byte[]{});

    public static final Companion Companion = new Companion(null);

    /**
     * 1-based: set to 1 by a fresh load and raised by one per next-page load, before any request
     * reads it.
     */
    public int page = 1;

    /**
     * Each per-name request reads this through getDataSource when it starts, so a replacement
     * affects only requests that start afterwards.
     */
    public OrderApi dataSource = new OrderApi(null, StoragePaths.Companion.getExternalDir(), 1, null);

    public static final int access$getPage$p(VipOrderPager vipOrderPager) {
        return vipOrderPager.page;
    }

    public static final void access$setPage$p(VipOrderPager vipOrderPager, int page) {
        vipOrderPager.page = page;
    }

    /**
     * z selects loading the next page (true) or starting again at page 1 (false); registrant
     * receives the merged page and registrant2 the error text.
     */
    public final void load(boolean z, Function1<? super ReturnPageData<VipOrder>, Unit> registrant, Function1<? super String, Unit> registrant2) {
        launch(new VipOrderPager$load$1(z, this, registrant, registrant2, null));
    }

    @Override
    public void fetchOrders(Function1<? super ReturnPageData<VipOrder>, Unit> registrant, Function1<? super String, Unit> registrant2) {
        // Null callbacks are rejected here, before any coroutine is launched.
        Intrinsics.checkNotNullParameter(registrant, StringCodec.transform(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(registrant2, StringCodec.transform(new byte[]{}, new byte[]{}));
        load(false, registrant, registrant2);
    }

    public final OrderApi getDataSource() {
        return this.dataSource;
    }

    public final void setDataSource(OrderApi orderApi) {
        // Rejects null so that later requests always have an OrderApi to call.
        Intrinsics.checkNotNullParameter(orderApi, StringCodec.transform(new byte[]{}, new byte[]{}));
        this.dataSource = orderApi;
    }

    @Override
    public void fetchNextOrders(Function1<? super ReturnPageData<VipOrder>, Unit> registrant, Function1<? super String, Unit> registrant2) {
        Intrinsics.checkNotNullParameter(registrant, StringCodec.transform(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(registrant2, StringCodec.transform(new byte[]{}, new byte[]{}));
        // Example: after fetchOrders has left page at 1, this call requests page 2 for every
        // equity name.
        load(true, registrant, registrant2);
    }

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
