/*
 * Runs the VIP purchase screen's logic: it loads VIP goods info, reads barrages and comments from
 * a local store, and starts orders and payments. purchase maps a goodsId to an equity item through
 * the goods matcher. It refuses when an item of type 3 or 4 is already cached, or when a type 4
 * item finds payment unavailable. Otherwise it launches a background task with forwarding
 * callbacks. The fields built in the constructor are shared by every method, and the restricted
 * flag short-circuits loadVipInfo. The static helpers only forward to instance members and fields.
 */
package app.download;

import IJIjljji1.Il_2;

import android.app.Activity;
import android.content.Context;

import app.equity.EquityResolver;
import base.NetworkConfig;
import base.ViewHost;

import app.json.VipPurchaseChecker;

import codec.StringCodec;

import com.brilaria.lazyprofit.bean.BarrageAndComment;
import com.brilaria.lazyprofit.bean.VipGoods;

import app.store.BarrageSource;
import app.store.LocalDataStore;

import app.equity2.EquityItem;
import app.equity2.EquityRecord;

import app.equity.EquityMerger;
import app.equity.GoodsMatcher;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Ref;

import app.core2.Logger;

import order.OrderGateway;

import pay.PayLauncher;

import app.core2.AdSdk;
import sdk.R;

import session.OrderSession;
import session.PaySession;

import app.storage.StoragePaths;

import app.order.OrderSource;
import app.order.TradeLogRequest;

public final class VipPurchaseViewModel extends NetworkConfig {

    /**
     * Passed as the second argument to the Logger calls in this class.
     */
    public static final String TAG = StringCodec.transform(new byte[]{}, new byte[]{});

    /**
     * When true, loadVipInfo hands null to its result callback and skips loading; it can be set
     * from outside through setRestricted.
     */
    public boolean restricted;

    /**
     * Backs getBarrages and getComments, and purchase asks it whether a goodsId is already cached.
     */
    public BarrageSource barrageRepository;

    /**
     * purchase and the TradeLogRequest built in the constructor share this one instance, so both
     * resolve goods the same way.
     */
    public GoodsMatcher goodsMatcher;
    public OrderSource payController;
    public EquityResolver equityResolver;

    public static final Companion companion = new Companion(null);

    /**
     * Holds no state; the marker constructor just delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public VipPurchaseViewModel() {
        StoragePaths paths;
        this.barrageRepository = LocalDataStore.instance;
        // Must be assigned before payController is built, because the TradeLogRequest constructor
        // receives this field; swapping the two lines would pass null.
        this.goodsMatcher = new GoodsMatcher();
        // Kotlin default-argument constructor: the mask marks the last two arguments as defaulted
        this.payController = new TradeLogRequest(this.goodsMatcher, (paths = StoragePaths.instance).getCacheDir(), paths.getTempDir(), paths.getLibsDir(), null, null, 48, null);
        this.equityResolver = new EquityMerger();
    }

    /**
     * The callback receives goodsId, a title, a detail text and a flag. Type 4 items go through
     * launchAppPay, with PayResultCallback(tradeNo) handling the result; any other type goes
     * through launchPay with three handlers.
     */
    public final void purchaseGoods(Context context, Function4<? super String, ? super String, ? super String, ? super Boolean, Unit> callback, String goodsId, EquityItem equityItem, String paymentInfo, String tradeNo, Function1<? super String, Unit> messageCallback) {
        Activity activity;
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            activity = null;
        }
        // Read before the Activity check because both the non-Activity failure and the type 4
        // error handler report it as the title.
        String title = context.getString(R.string.payMessage);
        // Payment needs an Activity; any other Context fails at once with flag FALSE and no pay
        // launch.
        if (activity == null) {
            Boolean bool = Boolean.FALSE;
            callback.invoke(goodsId, title, StringCodec.transform(new byte[]{}, new byte[]{}), bool);
            return;
        }
        if (equityItem.getType() == 4) {
            PayLauncher.INSTANCE.launchAppPay(activity, paymentInfo, new PayResultCallback(tradeNo), error -> {
                Logger.w(StringCodec.transform(new byte[]{}, new byte[]{}),
                        StringCodec.transform(new byte[]{}, new byte[]{}));
                callback.invoke(goodsId, title, StringCodec.transform(new byte[]{}, new byte[]{}) + error, Boolean.FALSE);
                return Unit.INSTANCE;
            });
        } else {
            PayLauncher.INSTANCE.launchPay(activity, paymentInfo, () -> {
                Logger.i(StringCodec.transform(new byte[]{}, new byte[]{}),
                        StringCodec.transform(new byte[]{}, new byte[]{}));
                // This handler only notifies messageCallback with goodsId; the four-argument
                // callback is not called.
                messageCallback.invoke(goodsId);
                return Unit.INSTANCE;
            }, error -> {
                // The Logger.e arguments follow the Kotlin default-argument pattern: mask 2 marks
                // the second argument as defaulted.
                Logger.e(StringCodec.transform(new byte[]{}, new byte[]{}) + error, null, 2, null);
                // Error text is appended to the detail, and the flag is TRUE here, unlike the type
                // 4 error path, which passes FALSE.
                callback.invoke(goodsId, title, StringCodec.transform(new byte[]{}, new byte[]{}) + error, Boolean.TRUE);
                return Unit.INSTANCE;
            }, () -> {
                Logger.w(StringCodec.transform(new byte[]{}, new byte[]{}),
                        StringCodec.transform(new byte[]{}, new byte[]{}));
                String notice = context.getString(R.string.payNotice);
                Boolean bool = Boolean.TRUE;
                callback.invoke(goodsId, notice, StringCodec.transform(new byte[]{}, new byte[]{}), bool);
                return Unit.INSTANCE;
            });
        }
    }

    public static final void setRestricted(VipPurchaseViewModel vipPurchaseViewModel, boolean z) {
        vipPurchaseViewModel.restricted = z;
    }

    /**
     * Raw Function types are forwarded unchecked to showPaymentDialog.
     */
    public static final void launchPaymentDialog(VipPurchaseViewModel vipPurchaseViewModel, Context context, String str, Function4 callback, String str2, Function1 messageCallback) {
        vipPurchaseViewModel.showPaymentDialog(context, str, callback, str2, messageCallback);
    }

    public static final BarrageSource getBarrageRepository(VipPurchaseViewModel vipPurchaseViewModel) {
        return vipPurchaseViewModel.barrageRepository;
    }

    /**
     * Forwards unchanged to purchaseGoods; the raw callback types are not checked here.
     */
    public static final void startPurchaseWithType(VipPurchaseViewModel vipPurchaseViewModel, Context context, Function4 callback, String str, EquityItem equityItem, String str2, String str3, Function1 messageCallback) {
        vipPurchaseViewModel.purchaseGoods(context, callback, str, equityItem, str2, str3, messageCallback);
    }

    public static final OrderSource getPayController(VipPurchaseViewModel vipPurchaseViewModel) {
        return vipPurchaseViewModel.payController;
    }

    /**
     * Delegates fully to VipPurchaseChecker; nothing on this instance is read.
     */
    public void checkVipGoods(VipGoods goods, Function1<? super Boolean, Unit> callback) {
        VipPurchaseChecker.checkPurchase(goods, callback);
    }

    public void loadVipInfo(Function2<? super Integer, ? super String, Unit> errorCallback, Function1<? super String, Unit> resultCallback) {
        // A mutable attempt counter starting at 1, shared with VipGoodsLoader so the loader can
        // change it across its steps.
        Ref.IntRef attempt = new Ref.IntRef();
        attempt.element = 1;
        if (restricted) {
            Logger.w(StringCodec.transform(new byte[]{}, new byte[]{}), TAG);
            resultCallback.invoke(null);
            return;
        }
        ViewHost host = getHost();
        if (host != null) {
            Context context = host.provideContext();
            // If there is no host or no context, nothing is launched and neither callback is
            // invoked.
            if (context != null) {
                launch(new VipGoodsLoader(context, resultCallback, this, attempt, errorCallback, null));
            }
        }
    }

    public final void showPaymentDialog(Context context, String goodsId, Function4<? super String, ? super String, ? super String, ? super Boolean, Unit> callback, String paymentInfo, Function1<? super String, Unit> messageCallback) {
        // The record takes app id, channel and user id from AdSdk, plus goodsId. Mask 1008 is
        // 512+256+128+64+32+16, the bits for argument positions 4 to 9, so the six null arguments
        // after goodsId take their defaults.
        OrderGateway.instance.startOrder(context, new EquityRecord(AdSdk.builder.getInstance().getAppId(), AdSdk.builder.getInstance().getChannel(), AdSdk.builder.getInstance().getUserId(), goodsId, null, null, null, null, null, null, 1008, null), new ContextResultCallback(context, callback, paymentInfo), new VipGoodsCallback(messageCallback, paymentInfo, context, callback));
    }

    public final List<BarrageAndComment> getBarrages() {
        // The list is logged by size, so the store must return a non-null list or this line
        // throws.
        List list = barrageRepository.loadBarrages();
        Logger.i(StringCodec.transform(new byte[]{}, new byte[]{}) + list.size(), TAG);
        return list;
    }

    /**
     * productType picks the label passed to every callback: 43, 52, and 54 or 55 each get their
     * own label, and any other value gets an empty string, for example 53 gives "".
     */
    public void purchase(Context context, int productType, String goodsId, int payScene, Function1<? super String, Unit> stringCallback,
            Function3<? super String, ? super Boolean, ? super String, Unit> resultCallback, Function1<? super String, Unit> messageCallback,
            Function4<? super String, ? super String, ? super String, ? super Boolean, Unit> callback, Function0<Unit> completion) {
        String label;
        if (productType != 43) {
            if (productType != 52) {
                if (productType != 54 && productType != 55) {
                    label = "";
                } else {
                    label = StringCodec.transform(new byte[]{}, new byte[]{});
                }
            } else {
                label = StringCodec.transform(new byte[]{}, new byte[]{});
            }
        } else {
            label = StringCodec.transform(new byte[]{}, new byte[]{});
        }
        EquityItem equityItem = goodsMatcher.matchGoods(goodsId);
        // Continues unless the item is type 3 or 4 and already cached. A cached type 3 item is
        // refused below, while an uncached type 3 item continues and resets both sessions.
        if (equityItem.getType() != 3 && equityItem.getType() != 4 || !barrageRepository.isCached(goodsId)) {
            if (equityItem.getType() == 4) {
                // Type 4 needs an available pay method; without one the call reports failure with
                // flag FALSE and launches nothing.
                if (!PayLauncher.INSTANCE.isPayAvailable(context)) {
                    Logger.w(StringCodec.transform(new byte[]{}, new byte[]{}), TAG);
                    Boolean bool = Boolean.FALSE;
                    callback.invoke(label,
                            StringCodec.transform(new byte[]{}, new byte[]{}),
                            StringCodec.transform(new byte[]{}, new byte[]{}), bool);
                    return;
                }
            } else {
                // Only types other than 4 clear the pay and order sessions before the task starts.
                PaySession.INSTANCE.reset();
                OrderSession.instance.reset();
            }
            // Each caller callback is wrapped in a lambda that forwards its arguments unchanged.
            // The task also receives this view model, the context, goodsId and payScene.
            launch(new VipPurchaseViewModel$DownloadTask((a, b, c, d) -> {
                callback.invoke(a, b, c, d);
                return Il_2.JJJL;
            }, label, productType, equityItem, s -> {
                stringCallback.invoke(s);
                return Il_2.JJJL;
            }, (s, ok, reason) -> {
                resultCallback.invoke(s, ok, reason);
                return Il_2.JJJL;
            }, () -> {
                completion.invoke();
                return Il_2.JJJL;
            }, this, context, s -> {
                messageCallback.invoke(s);
                return Il_2.JJJL;
            }, goodsId, payScene, null));
            // Returning here keeps the refusal below from running after a launch.
            return;
        }
        Logger.w(StringCodec.transform(new byte[]{}, new byte[]{}), TAG);
        Boolean bool = Boolean.FALSE;
        callback.invoke(label,
                StringCodec.transform(new byte[]{}, new byte[]{}),
                StringCodec.transform(new byte[]{}, new byte[]{}), bool);
    }

    /**
     * Read from the StoragePaths singleton on every call; nothing is cached here.
     */
    public String getDataDir() {
        return StoragePaths.instance.getDataDir();
    }

    public final List<BarrageAndComment> getComments() {
        // Same pattern as getBarrages, using the store's comment list; a null list would throw at
        // the size() call.
        List list = barrageRepository.loadComments();
        Logger.i(StringCodec.transform(new byte[]{}, new byte[]{}) + list.size(), TAG);
        return list;
    }
}
