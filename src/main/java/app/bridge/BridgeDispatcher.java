/*
 * Routes method-channel calls that read typed settings values to SettingsFacade, and can push maps
 * back over the same channel. onAttach creates the channel and registers this object as its
 * handler. handleCall then requires map arguments and reads a string key, picks a lookup by
 * call.method and a type entry, and answers through the Responder with success, error or
 * notImplemented. postResult and sendToChannel read the same channel field, so pushes go out only
 * while attached. A single shared instance is reachable through FACTORY and DispatcherHolder.
 */
package app.bridge;

import messaging.MessageChannel;
import messaging.MethodCall;

import android.os.Handler;
import android.os.Looper;

import app.codec.StringCodec;
import app.settings2.SettingsFacade;

import kotlin.jvm.internal.DefaultConstructorMarker;
import runtime.Preconditions;

import plugin.ChannelApi;

import java.util.Map;

/**
 * Dispatches settings and preference method calls over a method-channel.
 * Bridges the host platform channel layer to the internal settings/preference stores.
 */
public final class BridgeDispatcher implements ChannelApi, MessageChannel.MessageHandler {

    /* MessageChannel handle — kept alive while the channel is attached. */
    public MessageChannel channel;

    public BridgeDispatcher() {}

    /**
     * Ignores the marker argument and delegates to the no-arg constructor; DispatcherHolder passes
     * null here.
     */
    public BridgeDispatcher(DefaultConstructorMarker marker) {
        this();
    }

    // -----------------------------------------------------------------------
    // ChannelApi lifecycle
    // -----------------------------------------------------------------------

    @Override
    public void onAttach(ChannelApi.BindingContext binding) {
        String channelName = StringCodec.decode(new byte[]{}, new byte[]{});
        channel = new MessageChannel(binding.getBinaryMessenger(), channelName);
        // Incoming calls reach handleCall only once the handler is set here.
        channel.setHandler(this);
    }

    @Override
    public void onDetach(ChannelApi.BindingContext binding) {
        // The field is copied first so the handler is cleared on the same channel object that is
        // then dropped; if onDetach runs with no channel, the null check skips the clear.
        MessageChannel ch = this.channel;
        if (ch != null) ch.setHandler(null);
        // With the field null, sendToChannel skips every push until the next onAttach.
        this.channel = null;
    }

    // -----------------------------------------------------------------------
    // MessageChannel.MessageHandler
    // -----------------------------------------------------------------------

    @Override
    public void handleCall(MethodCall call, MessageChannel.Responder result) {
        // Anything thrown below, including by the Map cast, is caught at the end and reported as
        // an error result instead of escaping to the channel layer.
        try {
            Object raw = call.arguments;
            // The arguments are type-checked before the cast to Map; a non-map argument ends in
            // the catch block with an error result.
            Preconditions.checkType(raw, StringCodec.decode(new byte[]{77, 54, -39, 71, 74, -122, 117, 108, 77, 44,
                    -63, 11, 8, -128, 52, 97, 66, 48, -63, 11, 30, -118, 52, 108, 76, 45, -104, 69, 31, -119, 120, 34,
                    87, 58, -59, 78, 74, -114, 123, 118, 79, 42, -37, 5, 9, -118, 120, 110, 70, 32, -63, 66, 5, -117,
                    103, 44, 110, 34, -59, 23, 64, -55, 52, 40, 29}, new byte[]{}));
            Map<?, ?> raw2 = (Map<?, ?>) raw;

            // This method is tested first and returns early, so it never reaches the typed
            // lookups; it needs only the key and passes the optional string value through
            // resolveValue.
            if (Preconditions.isEqual(METHOD_TERTIARY, call.method)) {
                Object scope = raw2.get(StringCodec.decode(new byte[]{}, new byte[]{}));
                // A missing or non-string key becomes null and leads to an error result rather
                // than a lookup.
                String devKey = scope instanceof String ? (String) scope : null;
                if (devKey == null) {
                    result.error(StringCodec.decode(new byte[]{}, new byte[]{}),
                            StringCodec.decode(new byte[]{}, new byte[]{}), null);
                    return;
                }

                Object valRaw = raw2.get(StringCodec.decode(new byte[]{}, new byte[]{}));
                result.success(resolveValue(devKey, valRaw instanceof String ? (String) valRaw : null));
                return;
            }

            // The other methods need the same string key, so the check is repeated here after the
            // early-returning branch above.
            Object scope = raw2.get(StringCodec.decode(new byte[]{}, new byte[]{}));
            String devKey = scope instanceof String ? (String) scope : null;
            if (devKey == null) {
                result.error(StringCodec.decode(new byte[]{}, new byte[]{}),
                        StringCodec.decode(new byte[]{}, new byte[]{}), null);
                return;
            }

            // valRaw is the caller's default; each type branch below converts it on its own.
            Object valRaw = raw2.get(StringCodec.decode(new byte[]{}, new byte[]{}));

            String method = call.method;

            if (Preconditions.isEqual(method, METHOD_PRIMARY)) {
                Object typeRaw = raw2.get(StringCodec.decode(new byte[]{}, new byte[]{}));

                // METHOD_QUATERNARY is the type entry that selects the int lookup, here and in the
                // grouped branch below.
                if (Preconditions.isEqual(typeRaw, METHOD_QUATERNARY)) {
                    SettingsFacade.Companion companion = SettingsFacade.COMPANION;
                    // A default that is absent or not an Integer becomes 0; for example a Long 5
                    // sent here gives getIntValue(key, 0).
                    Integer iVal = valRaw instanceof Integer ? (Integer) valRaw : null;
                    result.success(companion.getIntValue(devKey, iVal != null ? iVal.intValue() : 0));
                } else if (Preconditions.isEqual(typeRaw, TYPE_STRING)) {
                    // A string default that is missing or of another type is passed as null.
                    result.success(SettingsFacade.COMPANION.getStringValue(devKey,
                            valRaw instanceof String ? (String) valRaw : null));
                } else if (Preconditions.isEqual(typeRaw, TYPE_LONG)) {
                    SettingsFacade.Companion companion = SettingsFacade.COMPANION;
                    // Only a boxed Long counts; an Integer default such as 7 fails instanceof Long
                    // and becomes 0L.
                    Long lVal = valRaw instanceof Long ? (Long) valRaw : null;
                    result.success(companion.getLong(devKey, lVal != null ? lVal.longValue() : 0L));
                } else {
                    // Any other type entry, including none at all, is answered with
                    // notImplemented.
                    result.notImplemented();
                }
            } else if (Preconditions.isEqual(method, METHOD_SECONDARY)) {
                // This method also needs a string group; without one the call ends with an error
                // before any lookup.
                Object groupRaw = raw2.get(StringCodec.decode(new byte[]{}, new byte[]{}));
                String group = groupRaw instanceof String ? (String) groupRaw : null;
                if (group == null) {
                    result.error(StringCodec.decode(new byte[]{}, new byte[]{}),
                            StringCodec.decode(new byte[]{}, new byte[]{}), null);
                    return;
                }

                Object typeRaw = raw2.get(StringCodec.decode(new byte[]{}, new byte[]{}));

                // Same three-way type switch and default conversion as above, but each lookup
                // takes the group as well as the key.
                if (Preconditions.isEqual(typeRaw, METHOD_QUATERNARY)) {
                    SettingsFacade.Companion companion = SettingsFacade.COMPANION;
                    Integer iVal = valRaw instanceof Integer ? (Integer) valRaw : null;
                    result.success(companion.getIntOr(group, devKey, iVal != null ? iVal.intValue() : 0));
                } else if (Preconditions.isEqual(typeRaw, TYPE_STRING)) {
                    result.success(SettingsFacade.COMPANION.getStringOr(group, devKey,
                            valRaw instanceof String ? (String) valRaw : null));
                } else if (Preconditions.isEqual(typeRaw, TYPE_LONG)) {
                    SettingsFacade.Companion companion = SettingsFacade.COMPANION;
                    Long lVal = valRaw instanceof Long ? (Long) valRaw : null;
                    result.success(companion.getLongOr(group, devKey, lVal != null ? lVal.longValue() : 0L));
                } else {
                    result.notImplemented();
                }
            } else {
                // An unknown method name reaches here only after the key check, so an unknown
                // method sent without a key gets an error, not notImplemented.
                result.notImplemented();
            }
        } catch (Exception e) {
            // e.getMessage() can be null for exceptions without a message; it is passed through
            // unchanged.
            result.error(StringCodec.decode(new byte[]{}, new byte[]{}), e.getMessage(), null);
        }
    }

    // -----------------------------------------------------------------------
    // Result sending helpers
    // -----------------------------------------------------------------------

    public final void postResult(String tag, Map<String, String> value) {
        // Posting to the main looper makes invokeMethod run on the main thread, whichever thread
        // calls this; the channel is read when the runnable runs, so a detach in between drops the
        // value.
        new Handler(Looper.getMainLooper()).post(() -> sendToChannel(this, value));
    }

    /* Invokes the channel method with the given map; does nothing while detached. */
    public static final void sendToChannel(BridgeDispatcher dispatcher, Map value) {
        MessageChannel ch = dispatcher.channel;
        if (ch != null) ch.invokeMethod(StringCodec.decode(new byte[]{}, new byte[]{}), value);
    }

    // -----------------------------------------------------------------------
    // Internal value resolution
    // -----------------------------------------------------------------------

    /* Returns the supplied value unchanged. */
    public final String resolveValue(String key, String rawValue) {
        return rawValue;
    }

    // -----------------------------------------------------------------------
    // Companion constants + factory
    // -----------------------------------------------------------------------

    public static final class DispatcherFactory {
        public DispatcherFactory() {}

        public DispatcherFactory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns DispatcherHolder's single DEFAULT_INSTANCE, so every caller shares one channel
         * field.
         */
        public final BridgeDispatcher getDispatcher() {
            return DispatcherHolder.INSTANCE.getInstance();
        }
    }

    public static final class DispatcherHolder {
        public static final DispatcherHolder INSTANCE = new DispatcherHolder();
        /**
         * The shared dispatcher; its channel stays null until onAttach is called on this same
         * instance.
         */
        public static final BridgeDispatcher DEFAULT_INSTANCE = new BridgeDispatcher(null);

        public final BridgeDispatcher getInstance() { return DEFAULT_INSTANCE; }
    }

    /**
     * handleCall compares these names with call.method and with the type entry, and
     * METHOD_QUATERNARY also serves as the int type tag.
     */
    public static final String METHOD_PRIMARY = StringCodec.decode(new byte[]{}, new byte[]{});
    public static final String METHOD_SECONDARY = StringCodec.decode(new byte[]{}, new byte[]{});
    public static final String METHOD_TERTIARY = StringCodec.decode(new byte[]{}, new byte[]{});
    public static final String METHOD_QUATERNARY = StringCodec.decode(new byte[]{}, new byte[]{});
    public static final String TYPE_STRING = StringCodec.decode(new byte[]{}, new byte[]{});
    public static final String TYPE_LONG = StringCodec.decode(new byte[]{}, new byte[]{});

    /**
     * Singleton factory — retrieve the shared dispatcher instance.
     */
    public static final DispatcherFactory FACTORY = new DispatcherFactory(null);
}
