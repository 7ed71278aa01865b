/*
 * Connects a native message channel to login, session, advertising-preference and equity data.
 * onStart creates the channel and registers a BridgeCommandHandler, which answers each incoming
 * command through its Responder, either directly or via a callback or a coroutine that replies
 * later. The controller also pushes events outward (user info, results, payloads), and the post*
 * methods move those sends onto the main looper. The bridge field is the shared state: sends are
 * silently dropped until onStart has set it.
 */
package app.bridge;

import app.async.CoroutineBuilders;
import app.async.CoroutineScopes;
import app.async.DispatcherProvider;
import app.async.TaskScope;
import app.async.UiDispatcher;

import app.channel.CommandCall;
import app.channel.MessageChannel;
import app.channel.MessageChannel.MessageHandler;
import app.channel.MessageChannel.Responder;

import app.login.AuthResult;
import app.login.LoginCallback;
import app.login.LoginManager;
import app.login.SessionInfo;

import app.plugin.ChannelApi;
import app.plugin.ChannelApi.BindingContext;

import app.codec.StringCodec;
import app.continuation.Resumable;
import app.coroutine.CoroutineIntrinsics;
import app.core2.AdSdk;
import app.core2.EquityState;
import app.identity.AppContext;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.brilaria.lazyprofit.bean.Equity;
import com.brilaria.lazyprofit.bean.ReturnPageData;
import com.brilaria.lazyprofit.bean.VipOrder;

import Ii1Iil.I1_2;
import app.function.Block2;

import internal.ArityFunction;
import internal.ConstructorMarker;
import app.lang.Preconditions;

import core.ExceptionUtil;
import app.runtime.UnitValue;

import java.util.List;

import app.task.Boxes;
import app.task.SuspendBlock;

/**
 * Plugin entry point whose single shared instance comes from SingletonHolder; the bridge and
 * handler fields are filled by onStart.
 */
public final class ProfitController implements ChannelApi {

    /**
     * Channel names and method names are produced at class load by StringCodec.transform; only
     * PAYLOAD_EVENT, FAILURE_EVENT and SUCCESS_EVENT are referenced by name in this class, and the
     * other send targets are computed inline.
     */
    public static final String KEY_0 = StringCodec.transform(new byte[]{}, new byte[]{});
    public static final String KEY_1 = StringCodec.transform(new byte[]{}, new byte[]{});
    public static final String PAYLOAD_EVENT = StringCodec.transform(new byte[]{}, new byte[]{});
    public static final String KEY_3 = StringCodec.transform(new byte[]{}, new byte[]{});
    public static final String KEY_4 = StringCodec.transform(new byte[]{}, new byte[]{});
    public static final String KEY_5 = StringCodec.transform(new byte[]{}, new byte[]{});
    public static final String KEY_6 = StringCodec.transform(new byte[]{}, new byte[]{});
    public static final String KEY_7 = StringCodec.transform(new byte[]{}, new byte[]{});
    public static final String KEY_8 = StringCodec.transform(new byte[]{}, new byte[]{});
    public static final String FAILURE_EVENT = StringCodec.transform(new byte[]{}, new byte[]{});
    public static final String SUCCESS_EVENT = StringCodec.transform(new byte[]{}, new byte[]{});
    public static final String KEY_11 = StringCodec.transform(new byte[]{}, new byte[]{});

    /**
     * Built with a null ConstructorMarker, which only delegates to the no-argument constructor.
     */
    public static final ProfitControllerFactory FACTORY = new ProfitControllerFactory(null);

    public static final class Companion {
        /**
         * Same object as FACTORY.getController(), so every caller shares one controller and its
         * bridge.
         */
        public static ProfitController getInstance() {
            return FACTORY.getController();
        }
    }

    /**
     * Null until onStart runs; every sender checks it, so events sent before binding are dropped
     * rather than failing.
     */
    public MessageChannel bridge;
    /**
     * Kept so the handler can be released in onStop; nothing else in this class reads it.
     */
    public BridgeCommandHandler handler;

    /**
     * Picks SUCCESS_EVENT or FAILURE_EVENT from the flag and sends the message under that name,
     * for example success=false with "timeout" sends "timeout" on FAILURE_EVENT; does nothing when
     * the controller has no bridge.
     */
    public static final void notifyResult(boolean success, ProfitController controller, String message) {
        if (success) {
            MessageChannel b = controller.bridge;
            if (b != null) {
                b.send(SUCCESS_EVENT, message);
            }
        } else {
            MessageChannel b = controller.bridge;
            if (b != null) {
                b.send(FAILURE_EVENT, message);
            }
        }
    }

    public static final class ProfitControllerFactory {
        public ProfitControllerFactory() { }

        /**
         * The marker argument is ignored; this overload exists only so the companion field can be
         * initialised with a null marker.
         */
        public ProfitControllerFactory(ConstructorMarker marker) {
            this();
        }

        /**
         * The controller is created when SingletonHolder is first initialised, which the JVM does
         * once and in a thread-safe way on first access.
         */
        public final ProfitController getController() {
            return SingletonHolder.INSTANCE.get();
        }
    }

    public ProfitController() { }

    /**
     * Marker overload used by SingletonHolder; it behaves exactly like the no-argument
     * constructor.
     */
    public ProfitController(ConstructorMarker marker) {
        this();
    }

    public static final class SingletonHolder {
        public static final SingletonHolder INSTANCE = new SingletonHolder();

        /**
         * Static so the JVM's class initialisation guarantees a single instance; get() only
         * returns this field.
         */
        public static final ProfitController controller = new ProfitController(null);

        public final ProfitController get() {
            return controller;
        }
    }

    /**
     * Creates the channel on the binding's messenger and registers a handler that holds the
     * binding's context. The handler is stored before it is attached, so onStop can find it even
     * if setHandler triggers calls.
     */
    @Override
    public void onStart(BindingContext binding) {
        bridge = new MessageChannel(binding.getMessenger(), StringCodec.transform(new byte[]{}, new byte[]{}));
        BridgeCommandHandler h = new BridgeCommandHandler(binding.getContext());
        handler = h;
        MessageChannel b = bridge;
        if (b != null) {
            b.setHandler(h);
        }
    }

    /**
     * Detaches the handler so no further commands are dispatched, but leaves bridge set, so
     * outgoing sends through this controller still reach the channel afterwards.
     */
    @Override
    public void onStop(BindingContext binding) {
        MessageChannel b = bridge;
        if (b != null) {
            b.setHandler(null);
        }
        handler = null;
    }

    /**
     * Sends the current session as JSON, or null when LoginManager has no session, so the receiver
     * must accept a null payload.
     */
    public final void pushCurrentUser() {
        SessionInfo s = LoginManager.INSTANCE.getSessionInfo();
        String json = s != null ? s.toJson() : null;
        MessageChannel b = bridge;
        if (b != null) {
            b.send(StringCodec.transform(new byte[]{}, new byte[]{}), json);
        }
    }

    /**
     * Receives every command sent on the channel and answers each one exactly once through the
     * supplied Responder, either immediately or from a callback or coroutine.
     */
    public static final class BridgeCommandHandler implements MessageHandler {
        public final Context context;

        public BridgeCommandHandler(Context ctx) {
            this.context = ctx;
        }

        /**
         * Callback handed to the tracker's loadEquityList; it turns the equity list into a single
         * count for the responder.
         */
        public static final class EquitySumCallback extends ArityFunction implements I1_2 {
            public final Responder responder;

            public EquitySumCallback(Responder r) {
                super(1);
                this.responder = r;
            }

            /**
             * Adds getTimes() of every entry whose name equals one computed name; a null list or
             * no matches gives 0. For example, matching entries with times 2 and 3 plus one
             * non-matching entry give 5.
             */
            public final void invoke(List<Equity> equities) {
                int times = 0;
                if (equities != null) {
                    for (Equity e : equities) {
                        if (Preconditions.areEqual(e.getEquityName(),
                                StringCodec.transform(new byte[]{}, new byte[]{}))) {
                            int next = times + e.getTimes();
                            times = next;
                        }
                    }
                }
                // Logs the total before replying, so the log shows the value the caller receives.
                Log.d(StringCodec.transform(new byte[]{}, new byte[]{}),
                        StringCodec.transform(new byte[]{}, new byte[]{}) + times);
                responder.success(times);
            }

            /**
             * Generic entry point used by the function interface: it casts the argument to a List
             * and returns UnitValue.INSTANCE as its result.
             */
            @Override
            public Object invoke(Object o) {
                invoke((List) o);
                return UnitValue.INSTANCE;
            }
        }

        /**
         * Callback for getVipPayKeys that forwards the order page to the responder as JSON.
         */
        public static final class VipOrderResultCallback extends ArityFunction implements I1_2 {
            public final Responder responder;

            public VipOrderResultCallback(Responder r) {
                super(1);
                this.responder = r;
            }

            public final void invoke(ReturnPageData<VipOrder> result) {
                // A null page is answered with an error carrying two computed strings and no
                // details, so the caller always gets exactly one reply.
                if (result == null) {
                    responder.error(StringCodec.transform(new byte[]{}, new byte[]{}),
                            StringCodec.transform(new byte[]{}, new byte[]{}), null);
                } else {
                    responder.success(result.toJsonString());
                }
            }

            /**
             * Generic bridge that casts the argument to ReturnPageData before delegating.
             */
            @Override
            public Object invoke(Object o) {
                invoke((ReturnPageData) o);
                return UnitValue.INSTANCE;
            }
        }

        /**
         * Adapts LoginManager's callback to the channel: both outcomes are reported through
         * success, and the boolean inside AuthResult tells the caller which one happened.
         */
        public static final class BridgeCallback implements LoginCallback {
            public final Responder responder;

            public BridgeCallback(Responder r) {
                this.responder = r;
            }

            @Override
            public void onSuccess(String userName) {
                responder.success(new AuthResult(true, userName).toJson());
            }

            /**
             * The error code is discarded; only the message reaches the caller, wrapped in a
             * failed AuthResult.
             */
            @Override
            public void onError(Integer errorCode, String errorMsg) {
                responder.success(new AuthResult(false, errorMsg).toJson());
            }

            /**
             * Start and finish are ignored, so the caller hears nothing until onSuccess or
             * onError.
             */
            @Override
            public void onStart() { }

            @Override
            public void onFinish() { }
        }

        // Dispatches channel commands by method name; anything unmatched is reported as not implemented.
        @Override
        public void handleCommand(CommandCall call, Responder responder) throws ClassNotFoundException {
            // A null method name skips the switch and falls through to notImplemented.
            String m = call.method;
            if (m != null) {
                // Switches on the name's hash first, then equals() confirms the exact name,
                // because different strings can share a hash; a mismatch breaks out to
                // notImplemented.
                switch (m.hashCode()) {
                    case 859984188:
                        if (m.equals(StringCodec.transform(new byte[]{}, new byte[]{}))) {
                            // A missing user id is sent as an empty string instead of null.
                            String userId = LoginManager.INSTANCE.getUserId();
                            responder.success(userId != null ? userId : "");
                            return;
                        }
                        break;
                    case -1156025584:
                        if (m.equals(StringCodec.transform(new byte[]{}, new byte[]{}))) {
                            // Resets the advertising preferences but sends no reply through the
                            // responder on this path.
                            AdSdk.builder.getAdSdk().getPrefs().reset();
                            return;
                        }
                        break;
                    case -1097329270:
                        if (m.equals(StringCodec.transform(new byte[]{}, new byte[]{}))) {
                            // Uses the application-wide context from AppContext, not the handler's
                            // own context; the reply arrives later through BridgeCallback.
                            Context ctx = AppContext.getContext();
                            Context c = ctx;
                            LoginManager.INSTANCE.login(c, new BridgeCallback(responder));
                            return;
                        }
                        break;
                    case -266803431:
                        if (m.equals(StringCodec.transform(new byte[]{}, new byte[]{}))) {
                            // Replies with the session JSON, or null when no one is logged in.
                            LoginManager lm = LoginManager.INSTANCE;
                            SessionInfo s = lm.getSessionInfo();
                            responder.success(s != null ? s.toJson() : null);
                            return;
                        }
                        break;
                    case 100481683:
                        if (m.equals(StringCodec.transform(new byte[]{}, new byte[]{}))) {
                            // Runs FetchEquityCoroutine in a new IO-dispatched scope so the
                            // preference read happens off the main thread; its inner step replies
                            // on the main dispatcher.
                            CoroutineBuilders.launch$default(CoroutineScopes.create(DispatcherProvider.io()), null, null,
                                    new FetchEquityCoroutine(responder, null), 3, null);
                            return;
                        }
                        break;
                    case 463030891:
                        if (m.equals(StringCodec.transform(new byte[]{}, new byte[]{}))) {
                            CoroutineBuilders.launch$default(CoroutineScopes.create(DispatcherProvider.io()), null, null,
                                    new FetchUserNameCoroutine(responder, null), 3, null);
                            return;
                        }
                        break;
                    case -590298766:
                        if (m.equals(StringCodec.transform(new byte[]{}, new byte[]{}))) {
                            // Asynchronous: the reply is sent when the tracker invokes
                            // EquitySumCallback.
                            AdSdk.builder.getAdSdk().getTracker().loadEquityList(
                                    new EquitySumCallback(responder));
                            return;
                        }
                        break;
                    case -401422762:
                        if (m.equals(StringCodec.transform(new byte[]{}, new byte[]{}))) {
                            // Unlike the other coroutine commands this one starts on the main
                            // scope; the preferences call it makes replies through
                            // VipOrderResultCallback.
                            CoroutineBuilders.launch$default(CoroutineScopes.mainScope(), null, null,
                                    new FetchVipOrdersCoroutine(responder, null), 3, null);
                            return;
                        }
                        break;
                    case 1989049945:
                        if (m.equals(StringCodec.transform(new byte[]{}, new byte[]{}))) {
                            // Uses the context captured when the handler was built in onStart, and
                            // passes an empty string as the second argument to buildSignature.
                            Context ctx = context;
                            Context c = ctx;
                            String currentUser = LoginManager.INSTANCE.buildSignature(c, "");
                            String resultUser = currentUser;
                            responder.success(resultUser);
                            return;
                        }
                        break;
                    default:
                        break;
                }
            }
            // Reached for a null name, an unknown hash, or a hash match whose name differs.
            responder.notImplemented();
        }

        /**
         * Reads the current order's equity name on the IO dispatcher, then hands it to
         * FetchUserNameLambdaCoroutine on the main dispatcher, which replies to the caller.
         */
        public static final class FetchUserNameCoroutine extends SuspendBlock
                implements Block2<TaskScope, Resumable<? super UnitValue>, Object> {
            public final Responder responder;
            /**
             * Resume point of the state machine: 0 on first entry, 1 after the main-dispatcher
             * step has been started.
             */
            public int label;

            public FetchUserNameCoroutine(Responder r, Resumable<? super FetchUserNameCoroutine> cont) {
                super(2, (Resumable) cont);
                this.responder = r;
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object coroutineSuspendedMarker;
                coroutineSuspendedMarker = CoroutineIntrinsics.getSuspendedMarker();
                // Each resumption re-enters here, and label selects the step that continues; any
                // other label is an illegal resume and throws.
                switch (label) {
                    case 0:
                        ExceptionUtil.throwOnFailure(result);
                        // Runs on the IO dispatcher chosen by handleCommand, so this preference
                        // read stays off the main thread.
                        String userName = AdSdk.builder.getAdSdk().getPrefs().getCurrentOrder().getEquityName();
                        UiDispatcher mainDispatcher = DispatcherProvider.main();
                        Block2<TaskScope, Resumable<? super UnitValue>, Object> block = new FetchUserNameLambdaCoroutine(responder, userName, null);
                        // Set before calling withContext so that, if this coroutine suspends,
                        // resuming enters case 1 instead of repeating the read.
                        label = 1;
                        // Passes this object as the continuation; withContext either finishes at
                        // once or returns the suspended marker and resumes this object later.
                        Object strixResult = CoroutineBuilders.withContext(mainDispatcher, block, this);
                        // Returning the marker hands control back to the dispatcher; the reply is
                        // sent by the inner block.
                        if (strixResult == coroutineSuspendedMarker) {
                            return coroutineSuspendedMarker;
                        }
                        break;
                    // Resumed after the main-thread step; a failure result is rethrown here,
                    // otherwise the coroutine completes.
                    case 1:
                        ExceptionUtil.throwOnFailure(result);
                        break;
                    default:
                        throw new IllegalStateException(StringCodec.transform(new byte[]{}, new byte[]{}));
                }
                return UnitValue.INSTANCE;
            }

            /**
             * Builds a fresh instance that keeps the same responder, so each launch gets its own
             * label starting at 0.
             */
            @Override
            public final Resumable<UnitValue> create(Object receiver, Resumable<?> cont) {
                return (Resumable<UnitValue>) (Resumable) new FetchUserNameCoroutine(responder, (Resumable) cont);
            }

            /**
             * Starts a new instance with UnitValue as the first result, which case 0 accepts as a
             * non-failure.
             */
            @Override
            public final Object invoke(TaskScope scope, Resumable<? super UnitValue> cont) {
                return ((FetchUserNameCoroutine) (Object) create(scope, cont)).invokeSuspend(UnitValue.INSTANCE);
            }

            /**
             * Single-step block run under the main dispatcher that delivers the already-read name
             * to the responder.
             */
            public static final class FetchUserNameLambdaCoroutine extends SuspendBlock
                    implements Block2<TaskScope, Resumable<? super UnitValue>, Object> {
                public final Responder responder;
                public final String userName;
                public int label;

                public FetchUserNameLambdaCoroutine(Responder r, String userName,
                        Resumable<? super FetchUserNameLambdaCoroutine> cont) {
                    super(2, (Resumable) cont);
                    this.responder = r;
                    this.userName = userName;
                }

                @Override
                public final Object invokeSuspend(Object result) {
                    CoroutineIntrinsics.getSuspendedMarker();
                    // This block never suspends, so any label other than 0 means it was resumed in
                    // error.
                    if (label != 0) {
                        throw new IllegalStateException(StringCodec.transform(new byte[]{}, new byte[]{}));
                    }
                    ExceptionUtil.throwOnFailure(result);
                    // Reached on the main dispatcher via withContext, so the responder is called
                    // on the main thread.
                    responder.success(userName);
                    return UnitValue.INSTANCE;
                }

                @Override
                public final Resumable<UnitValue> create(Object receiver, Resumable<?> cont) {
                    return (Resumable<UnitValue>) (Resumable) new FetchUserNameLambdaCoroutine(responder, userName,
                            (Resumable) cont);
                }

                @Override
                public final Object invoke(TaskScope scope, Resumable<? super UnitValue> cont) {
                    return ((FetchUserNameLambdaCoroutine) (Object) create(scope, cont)).invokeSuspend(UnitValue.INSTANCE);
                }
            }
        }

        /**
         * Single-step coroutine launched on the main scope; it starts the VIP order request and
         * returns without waiting, and VipOrderResultCallback sends the reply.
         */
        public static final class FetchVipOrdersCoroutine extends SuspendBlock
                implements Block2<TaskScope, Resumable<? super UnitValue>, Object> {
            public final Responder responder;
            public int label;

            public FetchVipOrdersCoroutine(Responder r, Resumable<? super FetchVipOrdersCoroutine> cont) {
                super(2, (Resumable) cont);
                this.responder = r;
            }

            @Override
            public final Object invokeSuspend(Object result) {
                CoroutineIntrinsics.getSuspendedMarker();
                // Never suspends, so only label 0 is valid.
                if (label != 0) {
                    throw new IllegalStateException(StringCodec.transform(new byte[]{}, new byte[]{}));
                }
                ExceptionUtil.throwOnFailure(result);
                // The page arguments 1 and 99 are passed unchanged to getVipPayKeys.
                AdSdk.builder.getAdSdk().getPrefs().getVipPayKeys(1, 99,
                        new VipOrderResultCallback(responder));
                return UnitValue.INSTANCE;
            }

            @Override
            public final Resumable<UnitValue> create(Object receiver, Resumable<?> cont) {
                return (Resumable<UnitValue>) (Resumable) new FetchVipOrdersCoroutine(responder, (Resumable) cont);
            }

            @Override
            public final Object invoke(TaskScope scope, Resumable<? super UnitValue> cont) {
                return ((FetchVipOrdersCoroutine) (Object) create(scope, cont)).invokeSuspend(UnitValue.INSTANCE);
            }
        }

        /**
         * Same two-step pattern as FetchUserNameCoroutine: read on the IO dispatcher, then reply
         * on the main dispatcher through FetchEquityLambdaCoroutine.
         */
        public static final class FetchEquityCoroutine extends SuspendBlock
                implements Block2<TaskScope, Resumable<? super UnitValue>, Object> {
            public final Responder responder;
            public int label;

            public FetchEquityCoroutine(Responder r, Resumable<? super FetchEquityCoroutine> cont) {
                super(2, (Resumable) cont);
                this.responder = r;
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object coroutineSuspendedMarker;
                coroutineSuspendedMarker = CoroutineIntrinsics.getSuspendedMarker();
                switch (label) {
                    case 0:
                        ExceptionUtil.throwOnFailure(result);
                        // Captures the current order's isActive flag while still on the IO
                        // dispatcher.
                        boolean enabled = AdSdk.builder.getAdSdk().getPrefs().getCurrentOrder().isActive();
                        UiDispatcher mainDispatcher = DispatcherProvider.main();
                        // The flag is copied into the inner block, so later changes to the order
                        // do not affect the reply.
                        Block2<TaskScope, Resumable<? super UnitValue>, Object> block = new FetchEquityLambdaCoroutine(responder, enabled, null);
                        label = 1;
                        // After label is set to 1, a suspended result returns the marker, and
                        // resumption only checks the result for failure.
                        Object strixResult = CoroutineBuilders.withContext(mainDispatcher, block, this);
                        if (strixResult == coroutineSuspendedMarker) {
                            return coroutineSuspendedMarker;
                        }
                        break;
                    case 1:
                        ExceptionUtil.throwOnFailure(result);
                        break;
                    default:
                        throw new IllegalStateException(StringCodec.transform(new byte[]{}, new byte[]{}));
                }
                return UnitValue.INSTANCE;
            }

            @Override
            public final Resumable<UnitValue> create(Object receiver, Resumable<?> cont) {
                return (Resumable<UnitValue>) (Resumable) new FetchEquityCoroutine(responder, (Resumable) cont);
            }

            @Override
            public final Object invoke(TaskScope scope, Resumable<? super UnitValue> cont) {
                return ((FetchEquityCoroutine) (Object) create(scope, cont)).invokeSuspend(UnitValue.INSTANCE);
            }

            /**
             * Main-dispatcher step that sends the captured flag to the responder.
             */
            public static final class FetchEquityLambdaCoroutine extends SuspendBlock
                    implements Block2<TaskScope, Resumable<? super UnitValue>, Object> {
                public final Responder responder;
                public final boolean enabled;
                public int label;

                public FetchEquityLambdaCoroutine(Responder r, boolean enabled,
                        Resumable<? super FetchEquityLambdaCoroutine> cont) {
                    super(2, (Resumable) cont);
                    this.responder = r;
                    this.enabled = enabled;
                }

                @Override
                public final Object invokeSuspend(Object result) {
                    CoroutineIntrinsics.getSuspendedMarker();
                    if (label != 0) {
                        throw new IllegalStateException(StringCodec.transform(new byte[]{}, new byte[]{}));
                    }
                    ExceptionUtil.throwOnFailure(result);
                    // The flag is boxed because the responder takes an object.
                    responder.success(Boxes.boxBoolean(enabled));
                    return UnitValue.INSTANCE;
                }

                @Override
                public final Resumable<UnitValue> create(Object receiver, Resumable<?> cont) {
                    return (Resumable<UnitValue>) (Resumable) new FetchEquityLambdaCoroutine(responder, enabled,
                            (Resumable) cont);
                }

                @Override
                public final Object invoke(TaskScope scope, Resumable<? super UnitValue> cont) {
                    return ((FetchEquityLambdaCoroutine) (Object) create(scope, cont)).invokeSuspend(UnitValue.INSTANCE);
                }
            }
        }
    }

    /**
     * Sends a null payload under a computed event name; skipped when the controller has no bridge.
     */
    public static final void notifyEmpty(ProfitController controller) {
        MessageChannel b = controller.bridge;
        if (b != null) {
            b.send(StringCodec.transform(new byte[]{}, new byte[]{}), null);
        }
    }

    /**
     * payload.describe() is only called when a bridge exists, so no channel means the payload is
     * never read.
     */
    public static final void notifyWithPayload(ProfitController controller, EquityState payload) {
        MessageChannel b = controller.bridge;
        if (b != null) {
            b.send(PAYLOAD_EVENT, payload.describe());
        }
    }

    // Default-argument bridge: bit 2 of the mask means "success" was omitted and defaults to false.
    public static void postResultDelayed$default(ProfitController controller, String message, boolean success,
            int mask, Object unused) {
        controller.postResultDelayed(message, (mask & 2) != 0 ? false : success);
    }

    /**
     * Posts to the main looper, so the send runs on the main thread after the current work
     * finishes; a new Handler is created on each call.
     */
    public final void postEmpty() {
        new Handler(Looper.getMainLooper()).post(() -> notifyEmpty(ProfitController.this));
    }

    /**
     * The payload is captured by the lambda and read only when the main looper runs the post.
     */
    public final void postPayload(EquityState payload) {
        new Handler(Looper.getMainLooper()).post(() ->
                notifyWithPayload(ProfitController.this, payload));
    }

    /**
     * Delays the send by 500 ms on the main looper; for example, postResultDelayed("done", true)
     * sends "done" on SUCCESS_EVENT no earlier than half a second later, if a bridge exists by
     * then.
     */
    public final void postResultDelayed(String message, boolean success) {
        new Handler(Looper.getMainLooper()).postDelayed(() ->
                notifyResult(success, ProfitController.this, message), 500L);
    }
}
