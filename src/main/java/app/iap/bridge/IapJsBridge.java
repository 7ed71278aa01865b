/*
 * Connects a web page to in-app purchases by registering a GoodsApi with IAPPlugin. Page calls for
 * listing goods, buying goods and custom actions are routed to the VipPurchaseViewModel, the AdSdk
 * configuration, LocalDataStore or handlers registered with the tracker. Call registerApi first:
 * it stores the JSBuilder and prefix used later to push results back to the page. A purchase runs
 * through several steps: buyGoods, purchaseGoods, service.purchase with local callback classes,
 * showPurchaseOrder when an order is created, the PurchaseResultCallback, and finally
 * requireLogin, which ends in postPayResult or checkVipThen. The only mutable state shared across
 * calls is jsBuilder, apiPrefix and currentRoomId.
 */
package app.iap.bridge;

import app.codec.Codec;
import app.core2.AdConfig;
import app.core2.AdInitializer;
import app.core2.AdSdk;
import app.core2.EquityState;
import app.core2.StringIds;
import app.download.VipPurchaseViewModel;
import app.event2.LogHelper;
import app.json.AppUtils;
import app.json.JsonUtilsKt;
import app.json.TrackingEventsKt;
import app.store.LocalDataStore;
import app.storage.StorageHelper;
import click.ClickGuard;

import dialog.LoadingDialog;
import dialog.ProgressDialog;

import core.LazyFactory;
import kotlin.Lazy;
import runtime.PairFactory;
import kotlin.Pair;
import kotlin.Unit;

import functions.ServiceRegistrant;
import functions.Accessible;
import functions.TriAccessible;
import functions.QuadAccessible;

import internal.ArityFunction;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Ref.LongRef;
import kotlin.jvm.internal.Ref.ObjectRef;
import internal.Preconditions;

import collections.MapFactory;

import app.provider.ProviderFields;

import android.app.Activity;
import android.webkit.ValueCallback;

import com.chaos.engine.js.builder.JSBuilder;
import com.chaos.plugin.iap.IAPPlugin;
import com.chaos.plugin.iap.api.GoodsApi;
import com.chaos.plugin.iap.api.IAPCommonApi;
import com.chaos.plugin.iap.model.IAPResult;
import com.brilaria.lazyprofit.activity.WebActivity;
import com.brilaria.lazyprofit.bean.BarrageAndComment;
import com.brilaria.lazyprofit.bean.VipGoods;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class IapJsBridge {
   public static final String TEXT_1 = Codec.transform(new byte[]{}, new byte[]{});
   public static final String TEXT_2 = Codec.transform(new byte[]{}, new byte[]{});
   public static final String TEXT_3 = Codec.transform(new byte[]{}, new byte[]{});
   public static final String TEXT_4 = Codec.transform(new byte[]{}, new byte[]{});
   public static final String TEXT_5 = Codec.transform(new byte[]{}, new byte[]{});
   public static final String TEXT_6 = Codec.transform(new byte[]{}, new byte[]{});
   public static final String TEXT_7 = Codec.transform(new byte[]{}, new byte[]{});
   public static final String TEXT_8 = Codec.transform(new byte[]{}, new byte[]{});
   public static final String TEXT_9 = Codec.transform(new byte[]{}, new byte[]{});
   public static final String TEXT_10 = Codec.transform(new byte[]{}, new byte[]{});
   public static final String TEXT_11 = Codec.transform(new byte[]{}, new byte[]{});
   /**
    * The custom action name notifyJsPayResult uses when it sends the pay result to the page.
    */
   public static final String PAY_RESULT_ACTION = Codec.transform(new byte[]{}, new byte[]{});
   public static final String TEXT_12 = Codec.transform(new byte[]{}, new byte[]{});
   public static final Companion Companion = new Companion(null);
   /**
    * Stays null until registerApi runs. Code that calls into JS checks for null and skips the
    * call.
    */
   public JSBuilder jsBuilder;
   public final Activity activity;
   /**
    * May be null. fetchGoods, showPurchaseOrder and purchaseGoods then skip the service call, and
    * none of their callbacks ever run.
    */
   public final VipPurchaseViewModel purchaseService;
   /**
    * Builds the dialog on first use, so creating the bridge does not build any views.
    */
   public final Lazy progressDialogLazy$delegate;
   /**
    * Despite its name, this holds a LoadingDialog, reached through getLoadingDialog and
    * access$getAdManager$p.
    */
   public final Lazy adManagerLazy$delegate;
   /**
    * Starts as "" and is changed only through setCurrentRoomId. It goes into the revenue, profit
    * and latency reports.
    */
   public String currentRoomId;
   /**
    * Set by registerApi and used as the tracking tag in notifyJsPayResult.
    */
   public String apiPrefix;

   public IapJsBridge(Activity activity, VipPurchaseViewModel purchaseService) {
      // Activity must be non-null because both lazy dialogs and all toasts are built from it.
      Preconditions.checkNotNull(activity, Codec.transform(new byte[]{}, new byte[]{}));
      this.activity = activity;
      this.purchaseService = purchaseService;
      final class ProgressDialogInitializer extends ArityFunction<ProgressDialog> implements Accessible<ProgressDialog> {
         public ProgressDialogInitializer() {
            super(0);
         }

         @Override
         public final ProgressDialog invoke() {
            return new ProgressDialog(IapJsBridge.this.getActivity());
         }
      }
      this.progressDialogLazy$delegate = LazyFactory.lazy(new ProgressDialogInitializer());
      final class LoadingDialogInitializer extends ArityFunction<LoadingDialog> implements Accessible<LoadingDialog> {
         public LoadingDialogInitializer() {
            super(0);
         }

         @Override
         public final LoadingDialog invoke() {
            return new LoadingDialog(IapJsBridge.this.getActivity());
         }
      }
      // The purchase callbacks show this dialog when payment starts and dismiss it on a result, on
      // order creation or on success.
      this.adManagerLazy$delegate = LazyFactory.lazy(new LoadingDialogInitializer());
      this.currentRoomId = "";
      this.apiPrefix = "";
   }

   /**
    * Static forwarders. The callback classes use them to call members on a specific bridge
    * instance.
    */
   public static final void access$checkVipThen(IapJsBridge $this, Accessible var1) {
      $this.checkVipThen(var1);
   }

   public static final LoadingDialog access$getAdManager$p(IapJsBridge $this) {
      return $this.getLoadingDialog();
   }

   public static final boolean access$canPurchase(IapJsBridge $this) {
      return $this.canPurchase();
   }

   public static final void access$doPurchaseGoods(IapJsBridge $this, int var1, String var2, String var3, Accessible var4, Accessible var5) {
      $this.purchaseGoods(var1, var2, var3, var4, var5);
   }

   public static final void access$fetchGoods(IapJsBridge $this, String var1, IAPCommonApi.IAPCallback var2, ServiceRegistrant var3) {
      $this.fetchGoods(var1, var2, var3);
   }

   public static final JSBuilder access$getJsBuilder$p(IapJsBridge $this) {
      return $this.jsBuilder;
   }

   public static final void access$requireLogin(IapJsBridge $this, Accessible var1) {
      $this.requireLogin(var1);
   }

   public static final void access$showPurchaseOrder(IapJsBridge $this, String var1, String var2, double var3, String var5, VipGoods var6, Accessible var7) {
      $this.showPurchaseOrder(var1, var2, var3, var5, var6, var7);
   }

   // Runs on the main thread once a purchase gate is present.
   public static final void checkLoginThen(IapJsBridge bridge, Accessible onCheckVipSuccess) {
      // This is the main-thread half of checkVipThen.
      Preconditions.checkNotNull(bridge, Codec.transform(new byte[]{}, new byte[]{}));
      ProviderFields gate = AdSdk.builder.getAdSdk().getTracker().getListener();
      Preconditions.checkNotNullValue(gate);
      // The callback runs only when shouldNotify returns true for this activity with flags (true,
      // false). A false result drops it silently.
      if (gate.shouldNotify(bridge.activity, true, false) && onCheckVipSuccess != null) {
         onCheckVipSuccess.invoke();
      }
   }

   /**
    * No-op receiver for the value JavaScript returns from a custom action call.
    */
   public static final void ignoreJsResult(String result) {}

   /**
    * goods is the ObjectRef filled by purchaseGoods. Its element is null when no stored goods
    * matched the id, and that null is passed on as is.
    */
   public static final void notifyGoodsSelected(IapJsBridge bridge, ObjectRef goods) {
      Preconditions.checkNotNull(bridge, Codec.transform(new byte[]{}, new byte[]{}));
      Preconditions.checkNotNull(goods, Codec.transform(new byte[]{}, new byte[]{}));
      ProviderFields gate = AdSdk.builder.getAdSdk().getTracker().getListener();
      if (gate != null) {
         gate.onGoodsSelected(bridge.activity, (VipGoods) goods.element);
      }
   }

   public final ProgressDialog getProgressDialog() {
      return (ProgressDialog) this.progressDialogLazy$delegate.getValue();
   }

   /**
    * Returns true only when the storage state code is 0 and the SDK is not restricted. For
    * example, state 1 or a restricted SDK gives false.
    */
   public final boolean canPurchase() {
      boolean restricted = AdSdk.builder.getInstance().isRestricted();
      return StorageHelper.INSTANCE.getStateCode() == 0 && !restricted;
   }

   /**
    * Without a tracker listener, the callback runs right away on the calling thread. With one, the
    * check is posted to the main thread and the callback waits for the listener's answer.
    */
   public final void checkVipThen(Accessible<Unit> onCheckVipSuccess) {
      if (AdSdk.builder.getAdSdk().getTracker().getListener() == null) {
         if (onCheckVipSuccess != null) {
            onCheckVipSuccess.invoke();
         }
      } else {
         MainThreadPoster.INSTANCE.post(() -> checkLoginThen(this, onCheckVipSuccess));
      }
   }

   /**
    * There are three outcomes. If purchasing is allowed and the user is authorized, the page gets
    * pay result 1 and the callback is not run. If purchasing is allowed but the user is not
    * authorized, loadAd receives a step that calls checkVipThen. If purchasing is not allowed,
    * checkVipThen runs directly.
    */
   public final void requireLogin(Accessible<Unit> onCheckVipSuccess) {
      AdSdk.Builder sdk = AdSdk.builder;
      boolean isAuthorized = sdk.getInstance().isAuthorized();
      if (this.canPurchase()) {
         if (isAuthorized) {
            this.postPayResult(1);
         } else {
            AdConfig config = sdk.getInstance();
            Activity activity = this.activity;
            final class CheckVipAfterLogin extends ArityFunction implements Accessible {
               public CheckVipAfterLogin() {
                  super(0);
               }

               public final void checkVip() {
                  IapJsBridge.access$checkVipThen(IapJsBridge.this, onCheckVipSuccess);
               }

               @Override
               public Object invoke() {
                  checkVip();
                  return Unit.INSTANCE;
               }
            }
            CheckVipAfterLogin checkVipRunnable = new CheckVipAfterLogin();
            config.loadAd(activity, Codec.transform(new byte[]{}, new byte[]{}), checkVipRunnable);
         }
      } else {
         this.checkVipThen(onCheckVipSuccess);
      }
   }

   /**
    * The value reaches the page unchanged: requireLogin sends 1 and purchaseGoods sends 0.
    */
   public final void postPayResult(int result) {
      MainThreadPoster.INSTANCE.post(() -> notifyJsPayResult(this, result));
   }

   /**
    * Reports the apiPrefix tag first, then sends a one-key JSON object holding the result through
    * PAY_RESULT_ACTION. The send is skipped when no JSBuilder is registered.
    */
   public static final void notifyJsPayResult(IapJsBridge bridge, int result) {
      try {
         Preconditions.checkNotNull(bridge, Codec.transform(new byte[]{}, new byte[]{}));
         TrackingEventsKt.reportDefault(bridge.apiPrefix, Codec.transform(new byte[]{}, new byte[]{}));
         JSBuilder jsBuilder = bridge.jsBuilder;
         if (jsBuilder != null) {
            JSONObject object = new JSONObject().put(Codec.transform(new byte[]{}, new byte[]{}), result);
            ValueCallback callback = (ValueCallback<String>) IapJsBridge::ignoreJsResult;
            jsBuilder.callJsCustomAction(PAY_RESULT_ACTION, object, callback);
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public final LoadingDialog getLoadingDialog() {
      return (LoadingDialog) this.adManagerLazy$delegate.getValue();
   }

   public final String getCurrentRoomId() {
      return this.currentRoomId;
   }

   /**
    * Both callbacks share one start time, so success and failure measure from the same moment.
    * With no service, neither runs and onFinished is never called.
    */
   public final void fetchGoods(String prefix, IAPCommonApi.IAPCallback callback, ServiceRegistrant<? super Boolean, Unit> onFinished) {
      long startTime = System.currentTimeMillis();
      VipPurchaseViewModel service = this.purchaseService;
      if (service != null) {
         service.loadVipInfo(new IapJsBridge$ApiCallback(prefix, callback, startTime, onFinished),
               new IapJsBridge$PurchaseFailure(callback, startTime, prefix, onFinished));
      }
   }

   public final Activity getActivity() {
      return this.activity;
   }

   public final VipPurchaseViewModel getCommentService() {
      return this.purchaseService;
   }

   /**
    * In the shown caller, orderId receives the API prefix, packageName the goods id and
    * currencyType the order info string. The progress dialog is shown before the check, and
    * PurchaseResultCallback dismisses it. Revenue is reported right away with the room id at call
    * time, whatever the check returns.
    */
   public final void showPurchaseOrder(String orderId, String packageName, double price, String currencyType, VipGoods goods, Accessible<Unit> onFinished) {
      long startTime = System.currentTimeMillis();
      this.getProgressDialog().show();
      VipPurchaseViewModel service = this.purchaseService;
      if (service != null) {
         IapJsBridge$PurchaseResultCallback callback = new IapJsBridge$PurchaseResultCallback(startTime, this, orderId, packageName, price, currencyType, onFinished);
         service.checkVipGoods(goods, callback);
      }

      TrackingEventsKt.reportRevenue(orderId, this.currentRoomId, packageName, price, currencyType);
   }

   /**
    * Looks up the stored goods by id, derives a price, tells the tracker listener about the
    * selection, and then either short-circuits or starts a purchase. Which one depends on the
    * storage state code, the restriction flag and authorization.
    */
   public final void purchaseGoods(final int type, String goodsId, String prefix, final Accessible<Unit> onPaySuccess, final Accessible<Unit> onPayFailure) {
      // The refs let the posted lambda and the local callback classes share values. OnPayStart
      // writes payStartTime and OnPayResult reads it.
      final ObjectRef goods = new ObjectRef<>();
      LongRef payStartTime = new LongRef();
      Iterable result = LocalDataStore.instance.getVipGoods();
      if (result != null) {
         Iterator iterator = result.iterator();

         // The first goods with an equal id wins, and later duplicates are ignored. If nothing
         // matches, goods.element stays null.
         while (iterator.hasNext()) {
            VipGoods it = (VipGoods) iterator.next();
            if (Preconditions.areEqual(it.getGoodsId(), goodsId)) {
               goods.element = it;
               break;
            }
         }
      }

      StringBuilder builder = new StringBuilder()
            .append(Codec.transform(new byte[]{}, new byte[]{}));
      VipGoods selectedGoods = (VipGoods) goods.element;
      // When nothing matched, the log line ends with "null".
      LogHelper.logMessageDefault$default(builder.append(selectedGoods != null ? JsonUtilsKt.toJson(selectedGoods) : null).toString(), null, 2, null);
      double price;
      // A missing goods entry or a null price gives 0.0. An unparsable text such as "abc" throws,
      // is caught and also gives 0.0. "9.99" gives 9.99.
      try {
         VipGoods pricedGoods = (VipGoods) goods.element;
         if (pricedGoods != null) {
            String priceText = pricedGoods.getPrice();
            if (priceText != null) {
               price = Double.parseDouble(priceText);
            } else {
               price = 0.0;
            }
         } else {
            price = 0.0;
         }
      } catch (Exception e) {
         price = 0.0;
      }
      // This is posted before the branch below, so the listener hears about the selection even
      // when no purchase starts.
      MainThreadPoster.INSTANCE.post(() -> notifyGoodsSelected(this, goods));
      AdSdk.Builder sdk = AdSdk.builder;
      boolean restricted = sdk.getInstance().isRestricted();
      boolean isAuthorized = sdk.getInstance().isAuthorized();
      // State code 1 with no restriction skips the purchase. An authorized user gets pay result 0.
      // Otherwise loadAd is called with no follow-up. In both cases the method returns here.
      if (StorageHelper.INSTANCE.getStateCode() == 1 && !restricted) {
         LogHelper.logDetailDefault$default(Codec.transform(new byte[]{}, new byte[]{}) + isAuthorized, null, 2, null);
         if (isAuthorized) {
            this.postPayResult(0);
         } else {
            sdk.getInstance().loadAd(this.activity,
                  Codec.transform(new byte[]{}, new byte[]{}), null);
         }
         return;
      }
      LogHelper.logDetailDefault$default(Codec.transform(new byte[]{}, new byte[]{}), null, 2, null);
      VipPurchaseViewModel service = this.purchaseService;
      if (service != null) {
         Activity activity = this.activity;
         VipGoods equityGoods = (VipGoods) goods.element;
         // Local classes need a final copy of price, and it is fixed for the whole purchase.
         final double goodsPrice = price;
         final class OnPayStart extends ArityFunction implements ServiceRegistrant {
            public OnPayStart() {
               super(1);
            }

            /**
             * Shows the loading dialog and records the pay start time that OnPayResult's latency
             * report uses.
             */
            public final void onStart(String orderInfo) {
               Preconditions.checkNotNull(orderInfo, Codec.transform(new byte[]{}, new byte[]{}));
               IapJsBridge.access$getAdManager$p(IapJsBridge.this).show();
               payStartTime.element = System.currentTimeMillis();
            }

            @Override
            public Object invoke(Object o) {
               onStart((String) o);
               return Unit.INSTANCE;
            }
         }
         final class OnPayResult extends ArityFunction implements TriAccessible {
            public OnPayResult() {
               super(3);
            }

            /**
             * Status is a fixed success string, or the reason on failure. If OnPayStart never ran,
             * payStartTime is still 0.
             */
            public final void onResult(String orderInfo, boolean success, String reason) {
               Preconditions.checkNotNull(orderInfo, Codec.transform(new byte[]{}, new byte[]{}));
               IapJsBridge.access$getAdManager$p(IapJsBridge.this).dismiss();
               String status = success ? Codec.transform(new byte[]{}, new byte[]{}) : reason;
               TrackingEventsKt.reportLatency(prefix, payStartTime.element, IapJsBridge.this.getCurrentRoomId(), goodsId, status, String.valueOf(goodsPrice), orderInfo);
            }

            @Override
            public Object invoke(Object o, Object o1, Object o2) {
               onResult((String) o, (Boolean) o1, (String) o2);
               return Unit.INSTANCE;
            }
         }
         final class OnOrderCreated extends ArityFunction implements ServiceRegistrant {
            public OnOrderCreated() {
               super(1);
            }

            /**
             * Dismisses the loading dialog and starts the VIP goods check. onPaySuccess becomes
             * that check's finish callback.
             */
            public final void onCreated(String orderInfo) {
               Preconditions.checkNotNull(orderInfo, Codec.transform(new byte[]{}, new byte[]{}));
               IapJsBridge.access$getAdManager$p(IapJsBridge.this).dismiss();
               IapJsBridge.access$showPurchaseOrder(IapJsBridge.this, prefix, goodsId, goodsPrice, orderInfo, (VipGoods) goods.element, onPaySuccess);
            }

            @Override
            public Object invoke(Object o) {
               onCreated((String) o);
               return Unit.INSTANCE;
            }
         }
         final class OnPaySucceeded extends ArityFunction implements QuadAccessible {
            public OnPaySucceeded() {
               super(4);
            }

            public static final void ignoreActionResult(String result) {}

            public static final void notifyJsAfterPay(IapJsBridge bridge) {
               Preconditions.checkNotNull(bridge, Codec.transform(new byte[]{}, new byte[]{}));
               JSBuilder jsBuilder = IapJsBridge.access$getJsBuilder$p(bridge);
               if (jsBuilder != null) {
                  JSONObject object = new JSONObject();
                  ValueCallback callback = (ValueCallback<String>) OnPaySucceeded::ignoreActionResult;
                  jsBuilder.callJsCustomAction(Codec.transform(new byte[]{}, new byte[]{}), object, callback);
               }
            }

            /**
             * The third flag passed to shouldNotify is true only when message equals the
             * purchaseCompleted string resource.
             */
            public static final void checkLoginAfterPay(IapJsBridge bridge, String message) {
               Preconditions.checkNotNull(bridge, Codec.transform(new byte[]{}, new byte[]{}));
               ProviderFields gate = AdSdk.builder.getAdSdk().getTracker().getListener();
               if (gate != null) {
                  gate.shouldNotify(bridge.getActivity(), false,
                        Preconditions.areEqual(bridge.getActivity().getString(StringIds.purchaseCompleted), message));
               }
            }

            /**
             * Shows the message as a toast and posts the listener check. When refresh is true, it
             * also posts a JS notification with an empty object. Finally it reports profit with
             * the payload.
             */
            public final void onSucceeded(String orderInfo, String message, String payload, boolean refresh) {
               Preconditions.checkNotNull(orderInfo, Codec.transform(new byte[]{}, new byte[]{}));
               Preconditions.checkNotNull(payload, Codec.transform(new byte[]{}, new byte[]{}));
               IapJsBridge.access$getAdManager$p(IapJsBridge.this).dismiss();
               AppUtils.showToast(IapJsBridge.this.getActivity(), message);
               MainThreadPoster poster = MainThreadPoster.INSTANCE;
               IapJsBridge bridge = IapJsBridge.this;
               poster.post(() -> checkLoginAfterPay(bridge, message));
               if (refresh) {
                  IapJsBridge refreshBridge = IapJsBridge.this;
                  poster.post(() -> notifyJsAfterPay(refreshBridge));
               }
               TrackingEventsKt.reportProfit(prefix, IapJsBridge.this.getCurrentRoomId(), goodsId, goodsPrice, orderInfo, payload);
            }

            @Override
            public Object invoke(Object o, Object o1, Object o2, Object o3) {
               onSucceeded((String) o, (String) o1, (String) o2, (Boolean) o3);
               return Unit.INSTANCE;
            }
         }
         // When no goods matched, the equity version passed is -1. The failure callback is wrapped
         // so LocalDataStore is reset before onPayFailure runs.
         service.purchase(activity, type, goodsId, equityGoods != null ? equityGoods.getEquityVersion() : -1, new OnPayStart(),
               new OnPayResult(), new OnOrderCreated(), new OnPaySucceeded(), new IapJsBridge$DismissThenCallback(onPayFailure));
      }
   }

   /**
    * Rejects null. customActions turns a null room id into "" before calling this.
    */
   public final void setCurrentRoomId(String v) {
      Preconditions.checkNotNull(v, Codec.transform(new byte[]{}, new byte[]{}));
      this.currentRoomId = v;
   }

   /**
    * onPayFailure and onFinished must be non-null. onPaySuccess is not checked, and every use of
    * it checks for null first. jsBuilder and apiPrefix are stored before the plugin registration,
    * so page calls always see them set.
    */
   public final void registerApi(JSBuilder jsBuilder, String prefix, Accessible<Unit> onPaySuccess, final Accessible<Unit> onPayFailure, final ServiceRegistrant<? super Boolean, Unit> onFinished) {
      Preconditions.checkNotNull(prefix, Codec.transform(new byte[]{}, new byte[]{}));
      Preconditions.checkNotNull(onPayFailure, Codec.transform(new byte[]{}, new byte[]{}));
      Preconditions.checkNotNull(onFinished, Codec.transform(new byte[]{}, new byte[]{}));
      this.jsBuilder = jsBuilder;
      this.apiPrefix = prefix;
      IAPPlugin.registerApi(new GoodsApi() {
         @Override
         public void godsList(JSONObject data, IAPCommonApi.IAPCallback iapCallback) {
            Preconditions.checkNotNull(iapCallback, Codec.transform(new byte[]{}, new byte[]{}));
            LogHelper.logDetailDefault$default(Codec.transform(new byte[]{}, new byte[]{}) + data, null, 2, null);
            // The request data is only logged. The stored content is passed as fetchGoods' prefix
            // and becomes the callback's action string.
            String content = LocalDataStore.instance.getContent();
            LogHelper.logDetailDefault$default(Codec.transform(new byte[]{}, new byte[]{}) + content, null, 2, null);
            IapJsBridge.access$fetchGoods(IapJsBridge.this, content, iapCallback, onFinished);
         }

         @Override
         public void buyGoods(int type, String goodsId, IAPCommonApi.IAPCallback iapCallback) {
            Preconditions.checkNotNull(goodsId, Codec.transform(new byte[]{}, new byte[]{}));
            Preconditions.checkNotNull(iapCallback, Codec.transform(new byte[]{}, new byte[]{}));
            LogHelper.logDetailDefault$default(Codec.transform(new byte[]{}, new byte[]{}) + type + Codec.transform(new byte[]{}, new byte[]{})
                  + goodsId, null, 2, null);
            AdSdk.Builder sdk = AdSdk.builder;
            // A user who is not logged in gets loadAd with no follow-up. The purchase is not
            // started and iapCallback is not answered.
            if (!sdk.getInstance().isLoggedIn()) {
               sdk.getInstance().loadAd(IapJsBridge.this.getActivity(),
                     Codec.transform(new byte[]{}, new byte[]{}), null);
            } else {
               IapJsBridge.access$doPurchaseGoods(IapJsBridge.this, type, goodsId, prefix, onPaySuccess, onPayFailure);
            }

         }

         @Override
         public boolean isSupport() {
            return true;
         }

         @Override
         public boolean isInstalled() {
            return true;
         }

         @Override
         public void customActions(String action, JSONObject data, IAPCommonApi.IAPCallback iapCallback) throws JSONException {
            Preconditions.checkNotNull(iapCallback, Codec.transform(new byte[]{}, new byte[]{}));
            String message = Codec.transform(new byte[]{}, new byte[]{}) + action + Codec.transform(new byte[]{}, new byte[]{}) + data;
            Object extraValue = null;
            LogHelper.logMessageDefault$default(message, null, 2, null);
            // A null action skips the switch and goes to the handler lookup, where only a null key
            // would match.
            if (action != null) {
               String emptyValue = "";
               HashMap map;
               Object value;
               String key;
               IAPResult result;
               // Built-in actions are matched by name first.
               switch (action.hashCode()) {
                  // Each case checks the hash and then equals on the expected name. A hash
                  // collision with another name breaks out to the handler lookup.
                  case -1825472800: {
                     if (!action.equals(Codec.transform(new byte[]{}, new byte[]{}))) {
                        break;
                     }
                     String logPrefix = Codec.transform(new byte[]{}, new byte[]{});
                     AdSdk.Builder sdk = AdSdk.builder;
                     LogHelper.logDetailDefault$default(logPrefix + sdk.getInstance().getConfigValue(), null, 2, null);
                     // Each of the five value-query actions answers with a one-entry success map
                     // holding a single SDK value.
                     map = new HashMap<>();
                     value = sdk.getInstance().getConfigValue();
                     key = Codec.transform(new byte[]{}, new byte[]{});
                     map.put(key, value);
                     result = IAPResult.success(map);
                     iapCallback.onResult(result);
                     return;
                  }
                  case -1667015793: {
                     if (!action.equals(Codec.transform(new byte[]{}, new byte[]{}))) {
                        break;
                     }
                     // A tap inside the ClickGuard window is logged and dropped, and iapCallback
                     // is not answered.
                     if (ClickGuard.INSTANCE.isFastClick()) {
                        LogHelper.logWarnDefault$default(Codec.transform(new byte[]{}, new byte[]{}), null, 2, null);
                        return;
                     }
                     LogHelper.logDetailDefault$default(Codec.transform(new byte[]{}, new byte[]{}), null, 2, null);
                     Accessible<Unit> successCallback = onPaySuccess;
                     if (successCallback != null) {
                        successCallback.invoke();
                     }
                     return;
                  }
                  case -1263203643: {
                     if (!action.equals(Codec.transform(new byte[]{}, new byte[]{}))) {
                        break;
                     }
                     if (ClickGuard.INSTANCE.isFastClick()) {
                        LogHelper.logWarnDefault$default(Codec.transform(new byte[]{}, new byte[]{}), null, 2, null);
                        return;
                     }
                     // A missing key or a read error gives a fallback constant. Null data leaves
                     // extraValue null. Any value other than the two matched ones opens the
                     // default URL.
                     if (data != null) {
                        try {
                           extraValue = data.getString(Codec.transform(new byte[]{}, new byte[]{}));
                        } catch (Exception e) {
                           extraValue = Codec.transform(new byte[]{}, new byte[]{});
                        }
                     }
                     String url;
                     String title;
                     if (Preconditions.areEqual(extraValue, Codec.transform(new byte[]{}, new byte[]{}))) {
                        url = AdSdk.builder.getInstance().getPrimaryUrl();
                        title = Codec.transform(new byte[]{}, new byte[]{});
                     } else if (Preconditions.areEqual(extraValue, Codec.transform(new byte[]{}, new byte[]{}))) {
                        url = AdSdk.builder.getInstance().getSecondaryUrl();
                        title = Codec.transform(new byte[]{}, new byte[]{});
                     } else {
                        url = AdSdk.builder.getInstance().getDefaultUrl();
                        title = Codec.transform(new byte[]{}, new byte[]{});
                     }
                     // Opens an in-app web page and sends no reply to iapCallback.
                     WebActivity.companion.start(IapJsBridge.this.getActivity(), url, title);
                     return;
                  }
                  case -915350797: {
                     if (!action.equals(Codec.transform(new byte[]{}, new byte[]{}))) {
                        break;
                     }
                     LogHelper.logDetailDefault$default(Codec.transform(new byte[]{}, new byte[]{}), null, 2, null);
                     TrackingEventsKt.reportTag$default(prefix, Codec.transform(new byte[]{}, new byte[]{}), null, 4, null);
                     AdConfig config = AdSdk.builder.getInstance();
                     Activity activity = IapJsBridge.this.getActivity();
                     // The follow-up given to loadAd checks canPurchase before going through
                     // checkVipThen to onPaySuccess.
                     IapJsBridge$CheckVipAndRun checkVipAndRun = new IapJsBridge$CheckVipAndRun(IapJsBridge.this, onPaySuccess);
                     config.loadAd(activity, Codec.transform(new byte[]{}, new byte[]{}), checkVipAndRun);
                     return;
                  }
                  case -334585616: {
                     if (!action.equals(Codec.transform(new byte[]{}, new byte[]{}))) {
                        break;
                     }
                     String logPrefix = Codec.transform(new byte[]{}, new byte[]{});
                     AdSdk.Builder sdk = AdSdk.builder;
                     LogHelper.logDetailDefault$default(logPrefix + sdk.getInstance().getExtraValue(), null, 2, null);
                     map = new HashMap<>();
                     value = sdk.getInstance().getExtraValue();
                     key = Codec.transform(new byte[]{}, new byte[]{});
                     map.put(key, value);
                     result = IAPResult.success(map);
                     iapCallback.onResult(result);
                     return;
                  }
                  case 100481683: {
                     if (!action.equals(Codec.transform(new byte[]{}, new byte[]{}))) {
                        break;
                     }
                     // The reply holds four entries: the api key ("" when null), the active flag,
                     // the end time and the times count from the equity state.
                     EquityState state = AdInitializer.INSTANCE.getObservable();
                     boolean active = state.isActive();
                     String apiKey = AdSdk.builder.getInstance().getApiKey();
                     String apiKeyValue = apiKey != null ? apiKey : emptyValue;
                     Pair[] pairs = new Pair[4];
                     pairs[0] = PairFactory.to(Codec.transform(new byte[]{}, new byte[]{}), apiKeyValue);
                     Boolean activeFlag = active;
                     pairs[1] = PairFactory.to(Codec.transform(new byte[]{}, new byte[]{}), activeFlag);
                     Long time = state.getEndTime();
                     pairs[2] = PairFactory.to(Codec.transform(new byte[]{}, new byte[]{}), time);
                     Integer level = state.getTimes();
                     pairs[3] = PairFactory.to(Codec.transform(new byte[]{}, new byte[]{}), level);
                     map = MapFactory.hashMapOf(pairs);
                     LogHelper.logEvent(Codec.transform(new byte[]{}, new byte[]{}) + JsonUtilsKt.toJson(map),
                           Codec.transform(new byte[]{}, new byte[]{}));
                     result = IAPResult.success(map);
                     iapCallback.onResult(result);
                     return;
                  }
                  case 794441737: {
                     if (!action.equals(Codec.transform(new byte[]{}, new byte[]{}))) {
                        break;
                     }
                     String roomId;
                     if (data != null) {
                        // getString throws JSONException when the key is missing. The exception
                        // goes out of customActions, which declares it.
                        roomId = data.getString(Codec.transform(new byte[]{}, new byte[]{}));
                     } else {
                        roomId = null;
                     }
                     LogHelper.logDetailDefault$default(Codec.transform(new byte[]{}, new byte[]{}) + roomId, null, 2, null);
                     // This action updates state only and does not answer iapCallback.
                     IapJsBridge.this.setCurrentRoomId(roomId != null ? roomId : emptyValue);
                     return;
                  }
                  case 1053399440: {
                     if (!action.equals(Codec.transform(new byte[]{}, new byte[]{}))) {
                        break;
                     }
                     VipPurchaseViewModel listService = IapJsBridge.this.getCommentService();
                     List<BarrageAndComment> list;
                     if (listService != null) {
                        list = listService.getBarrages();
                     } else {
                        list = null;
                     }
                     VipPurchaseViewModel infoService = IapJsBridge.this.getCommentService();
                     if (infoService != null) {
                        extraValue = infoService.getComments();
                     }
                     HashMap<String, Object> commentMap = new HashMap<>();
                     // The action fails only when both the barrages and the comments are null. If
                     // either exists, the success map holds just the entries that are present.
                     if (list == null && extraValue == null) {
                        iapCallback.onResult(IAPResult.fail(Codec.transform(new byte[]{}, new byte[]{})));
                        return;
                     }
                     if (list != null) {
                        commentMap.put(Codec.transform(new byte[]{}, new byte[]{}), list);
                     }
                     if (extraValue != null) {
                        commentMap.put(Codec.transform(new byte[]{}, new byte[]{}), extraValue);
                     }
                     result = IAPResult.success(commentMap);
                     iapCallback.onResult(result);
                     return;
                  }
                  case 1413844534: {
                     if (!action.equals(Codec.transform(new byte[]{}, new byte[]{}))) {
                        break;
                     }
                     String logPrefix = Codec.transform(new byte[]{}, new byte[]{});
                     AdSdk.Builder sdk = AdSdk.builder;
                     LogHelper.logDetailDefault$default(logPrefix + sdk.getInstance().getSecondaryUrl(), null, 2, null);
                     map = new HashMap<>();
                     value = sdk.getInstance().getSecondaryUrl();
                     key = Codec.transform(new byte[]{}, new byte[]{});
                     map.put(key, value);
                     result = IAPResult.success(map);
                     iapCallback.onResult(result);
                     return;
                  }
                  case 1564512383: {
                     if (!action.equals(Codec.transform(new byte[]{}, new byte[]{}))) {
                        break;
                     }
                     String logPrefix = Codec.transform(new byte[]{}, new byte[]{});
                     AdSdk.Builder sdk = AdSdk.builder;
                     LogHelper.logDetailDefault$default(logPrefix + sdk.getInstance().getOptionValue(), null, 2, null);
                     map = new HashMap<>();
                     value = sdk.getInstance().getOptionValue();
                     key = Codec.transform(new byte[]{}, new byte[]{});
                     map.put(key, value);
                     result = IAPResult.success(map);
                     iapCallback.onResult(result);
                     return;
                  }
                  case 1990814292: {
                     if (!action.equals(Codec.transform(new byte[]{}, new byte[]{}))) {
                        break;
                     }
                     String logPrefix = Codec.transform(new byte[]{}, new byte[]{});
                     AdSdk.Builder sdk = AdSdk.builder;
                     LogHelper.logDetailDefault$default(logPrefix + sdk.getInstance().getPrimaryUrl(), null, 2, null);
                     map = new HashMap<>();
                     value = sdk.getInstance().getPrimaryUrl();
                     key = Codec.transform(new byte[]{}, new byte[]{});
                     map.put(key, value);
                     result = IAPResult.success(map);
                     iapCallback.onResult(result);
                     return;
                  }
                  default:
                     break;
               }
            }
            // Any other action goes to the registered handlers.
            LogHelper.logMessageDefault$default(Codec.transform(new byte[]{}, new byte[]{}), null, 2, null);
            // Map keys are unique, so at most one handler matches the action. If no key matches,
            // or there is no handler map, nothing answers iapCallback.
            Map handlers = AdSdk.builder.getAdSdk().getTracker().getCallbacks();
            if (handlers != null) {
               String tagPrefix = prefix;
               IapJsBridge bridge = IapJsBridge.this;
               Accessible<Unit> successCallback = onPaySuccess;
               for (Map.Entry entry : (Set<Map.Entry>) handlers.entrySet()) {
                  String entryKey = (String) entry.getKey();
                  kotlin.jvm.functions.Function4 handler = (kotlin.jvm.functions.Function4) entry.getValue();
                  if (Preconditions.areEqual(entryKey, action)) {
                     LogHelper.logMessageDefault$default(Codec.transform(new byte[]{}, new byte[]{}) + entryKey, null, 2, null);
                     // For one specific key, a boolean is read from data before the handler runs
                     // and reported as a tag. Null data gives false, and a missing key throws
                     // JSONException.
                     if (Preconditions.areEqual(entryKey, Codec.transform(new byte[]{}, new byte[]{}))) {
                        boolean status;
                        if (data != null) {
                           status = data.getBoolean(Codec.transform(new byte[]{}, new byte[]{}));
                        } else {
                           status = false;
                        }
                        LogHelper.logDetailDefault$default(Codec.transform(new byte[]{}, new byte[]{}) + status, null, 2, null);
                        TrackingEventsKt.reportTag$default(tagPrefix, null,
                              status
                              ? Codec.transform(new byte[]{}, new byte[]{})
                              : Codec.transform(new byte[]{}, new byte[]{}), 2, null);
                     }
                     // The handler receives the activity, the raw data, the page callback and
                     // onPaySuccess, and answers the page itself.
                     handler.invoke(bridge.getActivity(), data, iapCallback, successCallback);
                  }
               }
            }
         }
      });
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Because the generic cast is unchecked, the original object is thrown as is. The declared
      // return type lets callers write throw sneakyThrow(x).
      throw (T) thrown;
   }

   /**
    * Holds no state. The marker constructor only forwards to the no-argument one.
    */
   public static final class Companion {
      public Companion() {}

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
