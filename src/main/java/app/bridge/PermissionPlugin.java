/*
 * Registers a method-channel handler that runs permission requests and checks for the Activity
 * given at construction. onAttach creates the channel and a PermissionHandler bound to that
 * activity. The handler treats the call arguments as a list of permission names. It then either
 * starts a request whose outcome PermissionCallback reports later, or answers at once with
 * PermissionUtils.checkGranted.
 */
package app.bridge;

import messaging.MessageChannel;

import plugin.ChannelApi;

import permissions.PermissionUtils;

import android.app.Activity;

import app.codec.StringCodec;

import kotlin.jvm.internal.DefaultConstructorMarker;
import runtime.Preconditions;

import messaging.MethodCall;

import java.util.List;

/**
 * Plugin that registers a method channel handler and routes permission operations.
 */
public final class PermissionPlugin implements ChannelApi {

    public final Activity activity;
    public MessageChannel channel;
    public PermissionHandler handler;

    public PermissionPlugin(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAttach(BindingContext binding) {
        String channelName = StringCodec.decode(new byte[]{}, new byte[]{});
        channel = new MessageChannel(binding.getBinaryMessenger(), channelName);
        // A new handler is built on every attach and replaces any earlier one.
        handler = new PermissionHandler(activity);
        MessageChannel ch = channel;
        if (ch != null) ch.setHandler(handler);
    }

    @Override
    public void onDetach(BindingContext binding) {
        MessageChannel ch = channel;
        // Only the handler is unregistered and dropped here; the channel field keeps its value.
        if (ch != null) ch.setHandler(null);
        handler = null;
    }

    public static final String PERMISSION_LIST_KEY = StringCodec.decode(new byte[]{}, new byte[]{});

    // -----------------------------------------------------------------------
    // Internal handler
    // -----------------------------------------------------------------------

    public static final class PermissionHandler implements MessageChannel.MessageHandler {
        public final Activity activity;

        public PermissionHandler(Activity activity) {
            this.activity = activity;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void handleCall(MethodCall call, MessageChannel.Responder result) {
            String method = call.method;

            // This method answers later: the Responder goes to PermissionCallback and is completed
            // from onGranted or onDenied, not in this call.
            if (Preconditions.isEqual(method, StringCodec.decode(new byte[]{}, new byte[]{}))) {
                Object raw = call.arguments;
                Preconditions.checkType(raw, StringCodec.decode(new byte[]{}, new byte[]{}));
                // The cast does not check element types, so a list holding non-strings gets past
                // it and fails only where an element is read as a String.
                List<String> perms = (List<String>) raw;

                PermissionUtils.with(activity)
                        .permissions(perms)
                        .build()
                        .callback(new PermissionCallback(result));

            } else if (Preconditions.isEqual(method, StringCodec.decode(new byte[]{}, new byte[]{}))) {
                Object raw = call.arguments;
                Preconditions.checkType(raw, StringCodec.decode(new byte[]{}, new byte[]{}));
                List<String> perms = (List<String>) raw;

                // This method answers at once with whatever checkGranted returns; method names
                // other than these two get no reply.
                result.success(PermissionUtils.checkGranted(activity, perms));
            }
        }
    }

    // -----------------------------------------------------------------------
    // Companion factory
    // -----------------------------------------------------------------------

    public static final class PermissionFactory {
        public PermissionFactory() {}

        public PermissionFactory(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Companion instance.
     */
    public static final PermissionFactory FACTORY = new PermissionFactory(null);
}
