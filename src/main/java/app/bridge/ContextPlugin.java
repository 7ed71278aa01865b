/*
 * Keeps the application context and, while attached, turns one kind of method-channel call into an
 * EventSender event carrying two optional string arguments. onAttach stores the context and
 * registers this object as the handler. onDetach unregisters the handler and drops the channel but
 * keeps the context.
 */
package app.bridge;

import messaging.MessageChannel;
import messaging.MethodCall;

import events.EventSender;

import plugin.ChannelApi;

import android.content.Context;

import app.codec.StringCodec;

import runtime.Preconditions;

/**
 * Plugin that keeps the application context and forwards tagged events received over the method channel.
 */
public final class ContextPlugin implements ChannelApi, MessageChannel.MessageHandler {

    /* MessageChannel handle — kept alive while the channel is attached. */
    public MessageChannel channel;
    public Context context;

    // -----------------------------------------------------------------------
    // ChannelApi lifecycle
    // -----------------------------------------------------------------------

    @Override
    public void onAttach(ChannelApi.BindingContext binding) {
        // The context is stored before the channel exists, so it is already set when the first
        // call arrives.
        context = binding.getApplicationContext();
        channel = new MessageChannel(binding.getBinaryMessenger(), StringCodec.decode(new byte[]{}, new byte[]{}));
        channel.setHandler(this);
    }

    @Override
    public void onDetach(ChannelApi.BindingContext binding) {
        MessageChannel ch = channel;
        if (ch != null) ch.setHandler(null);
        channel = null;
    }

    // -----------------------------------------------------------------------
    // MessageChannel.MessageHandler
    // -----------------------------------------------------------------------

    @Override
    public void handleCall(MethodCall call, MessageChannel.Responder result) {
        String method = call.method;

        // Calls with any other method name get no response at all, neither success nor
        // notImplemented.
        if (Preconditions.isEqual(method, StringCodec.decode(new byte[]{}, new byte[]{}))) {
            // A missing tag becomes an empty string while a missing value becomes null; an
            // argument of another type makes the String cast throw.
            String tag = call.hasArgument(StringCodec.decode(new byte[]{}, new byte[]{}))
                    ? (String) call.argument(StringCodec.decode(new byte[]{}, new byte[]{})) : "";

            String value = call.hasArgument(StringCodec.decode(new byte[]{}, new byte[]{}))
                    ? (String) call.argument(StringCodec.decode(new byte[]{}, new byte[]{})) : null;

            // The Responder is not used on this path, so the caller gets no reply even after the
            // event is sent.
            EventSender.send(8, StringCodec.decode(new byte[]{}, new byte[]{}), tag, value, null);
        }
    }

}
