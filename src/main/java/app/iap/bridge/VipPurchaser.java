/*
 * Runs an embedded VIP purchase flow. purchase asks the view model to check goods, reports revenue
 * for the goods matching the static goodsId, then makes sure the user is logged in and checks VIP
 * status through the SDK tracker's listener. The static enabled and goodsId fields are set through
 * Companion.setGoodsId and gate purchase, so setGoodsId must come first. When login is needed,
 * loadAd shows the login page and the check resumes in verifyVipThen; otherwise the check is
 * posted to the main thread. The outcome reaches callers only through onReady or onBlocked.
 */
package app.iap.bridge;

import app.codec.Codec;

import app.core2.AdSdk;
import app.core2.StringIds;
import app.core2.AdConfig;
import app.core2.VipGoodsLoader;

import android.app.Activity;

import com.brilaria.lazyprofit.bean.VipGoods;

import kotlin.Unit;
import functions.Accessible;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.download.VipPurchaseViewModel;
import app.provider.ProviderFields;
import app.storage.StorageHelper;
import app.store.LocalDataStore;
import app.json.AppUtils;
import app.json.TrackingEventsKt;
import app.event2.LogHelper;

/**
 * 内嵌式 VIP 检测与购买上报封装。
 *
 * 未登录时先拉起 SDK 的登录页，登录后通过 SDK tracker 校验 VIP，
 * 根据结果回调调用方。
 */
public final class VipPurchaser {
    /**
     * Gate for purchase; Companion.setGoodsId turns it on and clearGoodsId turns it off, both
     * through setEnabled.
     */
    public static boolean enabled;
    /**
     * Compared with each stored goods id in purchase; after clearGoodsId it is null.
     */
    public static String goodsId;
    public static final Companion Companion = new Companion(null);
    public static String source = Codec.decode(new byte[]{},
            new byte[]{});
    public final Activity activity;
    /**
     * May be null, in which case purchase does nothing at all, not even the login check.
     */
    public final VipPurchaseViewModel callback;

    public VipPurchaser(Activity activity, VipPurchaseViewModel callback) {
        Intrinsics.checkNotNullParameter(activity,
                Codec.decode(new byte[]{},
                new byte[]{}));
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Static bridge so the inner callback class in purchase can reach the instance method.
     */
    public static final void runEnsureLogin(VipPurchaser purchaser, Function0 onReady, Function0 onBlocked) {
        purchaser.ensureLogin(onReady, onBlocked);
    }

    /**
     * 已登录时的 VIP 检测：是 VIP 则刷新 tracker 并回调 onReady，否则回调 onBlocked。
     */
    public static final void verifyVipWhenLoggedIn(VipPurchaser purchaser, Function0 onReady, Function0 onBlocked) {
        Intrinsics.checkNotNullParameter(purchaser,
                Codec.decode(new byte[]{},
                new byte[]{}));
        Intrinsics.checkNotNullParameter(onBlocked,
                Codec.decode(new byte[]{},
                new byte[]{}));
        AdSdk.Builder sdkManager = AdSdk.builder;
        ProviderFields provider = sdkManager.getAdSdk().getTracker().getListener();
        // VIP here means a non-null tracker listener whose shouldNotify(activity, true, false)
        // returns true; a null listener counts as not VIP.
        boolean hasVip = provider != null && provider.shouldNotify(purchaser.activity, true, false);
        // reset runs before the branch, so it happens for both VIP and non-VIP users.
        LocalDataStore.instance.reset();
        if (hasVip) {
            // Only on the VIP path are the tracker's VIP groups fetched with default arguments
            // before onReady; onBlocked was null-checked above, while onReady may be null.
            VipGoodsLoader.fetchVipGroupsDefaults(sdkManager.getAdSdk().getTracker(), null, 1, null);
            if (onReady != null) {
                onReady.invoke();
            }
        } else {
            onBlocked.invoke();
        }
    }

    public static final void runReportPurchase(VipPurchaser purchaser, String orderId, String openId, VipGoods goods, double price) {
        purchaser.reportPurchase(orderId, openId, goods, price);
    }

    public static final void setEnabled(boolean enabled) {
        VipPurchaser.enabled = enabled;
    }

    /**
     * 登录完成后的 VIP 检测，逻辑与 [verifyVipWhenLoggedIn] 相同。
     */
    public static final void verifyVipAfterLogin(VipPurchaser purchaser, Function0 onReady, Function0 onBlocked) {
        Intrinsics.checkNotNullParameter(purchaser,
                Codec.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(onBlocked,
                Codec.decode(new byte[]{},
                new byte[]{}));
        AdSdk.Builder sdkManager = AdSdk.builder;
        ProviderFields provider = sdkManager.getAdSdk().getTracker().getListener();
        // Same test as verifyVipWhenLoggedIn; this one is reached from verifyVipThen after a login
        // through loadAd.
        boolean hasVip = provider != null && provider.shouldNotify(purchaser.activity, true, false);
        LocalDataStore.instance.reset();
        if (hasVip) {
            VipGoodsLoader.fetchVipGroupsDefaults(sdkManager.getAdSdk().getTracker(), null, 1, null);
            if (onReady != null) {
                onReady.invoke();
            }
        } else {
            onBlocked.invoke();
        }
    }

    /**
     * Called by the login continuation, so the flow resumes in verifyVipThen, which checks the
     * listener without re-checking the state code.
     */
    public static final void continueEnsureLogin(VipPurchaser purchaser, Function0 onReady, Function0 onBlocked) {
        purchaser.verifyVipThen(onReady, onBlocked);
    }

    /**
     * 确保用户已登录：
     * 1. 未登录且 SDK 未标记离线可用 -> 调用 SDK 的 loadAd 弹出登录页，登录后再校验 VIP
     * 2. 拿不到 tracker 实例 -> 提示需要登录，并回调 onBlocked
     * 3. 否则在主线程校验 VIP
     */
    public final void ensureLogin(Function0<Unit> onReady, Function0<Unit> onBlocked) {
        // The login page is started only when the state code is 0 and the SDK instance is not
        // offline-capable; any other combination falls through to the listener check below.
        if (StorageHelper.INSTANCE.getStateCode() == 0) {
            AdSdk.Builder sdkManager = AdSdk.builder;
            if (!sdkManager.getInstance().isOfflineCapable()) {
                AdConfig adSdk = sdkManager.getInstance();
                // Zero-argument callback handed to loadAd; when the SDK invokes it, the flow
                // continues with the same onReady and onBlocked.
                final class LoginContinuation extends Lambda implements Accessible {
                    public LoginContinuation() {
                        super(0);
                    }

                    public final void continueAfterLogin() {
                        VipPurchaser.continueEnsureLogin(VipPurchaser.this, onReady, onBlocked);
                    }

                    @Override
                    public Object invoke() {
                        continueAfterLogin();
                        return Unit.INSTANCE;
                    }
                }
                LoginContinuation continuation = new LoginContinuation();
                adSdk.loadAd(activity,
                        Codec.decode(new byte[]{},
                        new byte[]{}), continuation);
                // Returns at once, so the rest runs only if the SDK invokes the continuation; if
                // it never does, neither callback fires.
                return;
            }
        }
        AdSdk.Builder sdkManager = AdSdk.builder;
        // A null listener leads to the login-needed toast, a store reset and a VIP group refresh,
        // then onBlocked if it is non-null.
        if (sdkManager.getAdSdk().getTracker().getListener() == null) {
            AppUtils.showToast(activity, activity.getString(StringIds.screen_alert_login_needed));
            LocalDataStore.instance.reset();
            VipGoodsLoader.fetchVipGroupsDefaults(sdkManager.getAdSdk().getTracker(), null, 1, null);
            if (onBlocked != null) {
                onBlocked.invoke();
            }
        } else {
            // The check is queued on the main thread, so onReady or onBlocked run there even when
            // ensureLogin is called from another thread.
            MainThreadPoster.INSTANCE.post(() -> verifyVipWhenLoggedIn(this, onReady, onBlocked));
        }
    }

    public final Activity getActivity() {
        return activity;
    }

    /**
     * 触发购买上报：未启用时直接返回；启用时查询商品，按 goodsId 取价格上报，
     * 然后走 [ensureLogin] 流程。
     */
    public final void purchase(String orderId, String openId, Function0<Unit> onSuccess, Function0<Unit> onFailed) {
        Intrinsics.checkNotNullParameter(orderId,
                Codec.decode(new byte[]{},
                new byte[]{}));
        Intrinsics.checkNotNullParameter(openId,
                Codec.decode(new byte[]{},
                new byte[]{}));
        Intrinsics.checkNotNullParameter(onFailed,
                Codec.decode(new byte[]{},
                new byte[]{}));
        // Without a prior setGoodsId, or after clearGoodsId, nothing is reported and neither
        // callback fires.
        if (!enabled) {
            return;
        }
        LogHelper.logMessage(Codec.decode(new byte[]{}, new byte[]{}),
                Codec.decode(new byte[]{},
                new byte[]{}));
        VipPurchaseViewModel viewModel = callback;
        if (viewModel != null) {
            // checkVipGoods invokes this with one Boolean; reporting and the login check follow
            // for either value.
            final class PurchaseCallback extends Lambda implements Function1 {
                public PurchaseCallback() {
                    super(1);
                }

                public final void onResult(boolean hasVip) {
                    LogHelper.logMessage(Codec.decode(new byte[]{},
                            new byte[]{}),
                            Codec.decode(new byte[]{}, new byte[]{}));
                    // 按 goodsId 查找商品，取最后一个匹配项
                    Iterable iterable = LocalDataStore.instance.getVipGoods();
                    VipGoods goods = null;
                    if (iterable != null) {
                        for (VipGoods candidate : (Iterable<VipGoods>) iterable) {
                            // areEqual accepts nulls, so a null goodsId matches only goods whose
                            // id is also null.
                            if (Intrinsics.areEqual(candidate.getGoodsId(), VipPurchaser.goodsId)) {
                                goods = candidate;
                            }
                        }
                    }
                    // 价格缺失或无法解析时按 0 处理
                    double price;
                    if (goods != null) {
                        try {
                            String priceText = goods.getPrice();
                            if (priceText != null) {
                                // For example "12.5" gives 12.5, while "abc" throws
                                // NumberFormatException and is reported as 0.0.
                                price = Double.parseDouble(priceText);
                            } else {
                                price = 0.0;
                            }
                        } catch (Exception e) {
                            price = 0.0;
                        }
                    } else {
                        price = 0.0;
                    }
                    // Revenue is reported before the login check, so it is sent even if the user
                    // is later blocked; goods may be null here.
                    VipPurchaser.runReportPurchase(VipPurchaser.this, orderId, openId, goods, price);
                    VipPurchaser.runEnsureLogin(VipPurchaser.this, onSuccess, onFailed);
                }

                @Override
                public Object invoke(Object o) {
                    onResult((Boolean) o);
                    return Unit.INSTANCE;
                }
            }
            // Nothing after this runs until checkVipGoods calls back, so the report and the login
            // check depend on that callback.
            viewModel.checkVipGoods(null, new PurchaseCallback());
        }
    }

    /**
     * 登录后检测：拿不到 tracker 实例时提示需要登录并回调 onBlocked，否则在主线程校验 VIP。
     */
    public final void verifyVipThen(Function0<Unit> onReady, Function0<Unit> onBlocked) {
        AdSdk.Builder sdkManager = AdSdk.builder;
        if (sdkManager.getAdSdk().getTracker().getListener() == null) {
            AppUtils.showToast(activity, activity.getString(StringIds.screen_alert_login_needed));
            LocalDataStore.instance.reset();
            VipGoodsLoader.fetchVipGroupsDefaults(sdkManager.getAdSdk().getTracker(), null, 1, null);
            if (onBlocked != null) {
                onBlocked.invoke();
            }
        } else {
            // Posts the after-login variant, so its callbacks run on the main thread.
            MainThreadPoster.INSTANCE.post(() -> verifyVipAfterLogin(this, onReady, onBlocked));
        }
    }

    /**
     * 把订单信息、商品 id 与价格上报。
     */
    public final void reportPurchase(String orderId, String openId, VipGoods goods, double price) {
        // A null goods sends a null goods id with the given price, tagged with the static source
        // value.
        TrackingEventsKt.reportRevenue(orderId, openId, goods != null ? goods.getGoodsId() : null, price, source);
    }

    public static final class Companion {
        public Companion() {}

        /**
         * Takes an ignored marker; the static Companion field is built through it with null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * 设置 goodsId，同时打开 enabled。
         */
        public final void setGoodsId(String goodsId) {
            Intrinsics.checkNotNullParameter(goodsId, Codec.decode(new byte[]{}, new byte[]{}));
            // enabled is set before goodsId is stored, so purchase is open from this call on.
            VipPurchaser.setEnabled(true);
            VipPurchaser.goodsId = goodsId;
        }

        /**
         * 清理 goodsId，并关闭 enabled。
         */
        public final void clearGoodsId() {
            // From here on purchase returns immediately until setGoodsId is called again.
            VipPurchaser.setEnabled(false);
            VipPurchaser.goodsId = null;
        }
    }
}
