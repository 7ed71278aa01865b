/*
 * Base64 text codec offered over the message bus. Binding registers this instance as the encode
 * and decode handlers, and unbinding registers null, which clears them.
 */
package push.service;

import android.util.Base64;

import messaging.MessageBus;

import plugin.ChannelApi;

/**
 * Push service string codec.
 *
 */
public class Base64StringCodec implements ChannelApi, StringCodec {

    @Override
    public void unbindChannel(ChannelApi.BindingContext context) {
        MessageBus messageBus = context.getMessageBus();
        StringCodec.CODEC_HANDLERS.registerHandlers(messageBus, null);
    }

    @Override
    public String decode(String message) {
        // Flag 0 is Base64.DEFAULT, and the bytes become text in the platform charset, so a round
        // trip through encode matches only when both sides use the same charset.
        byte[] decoded = Base64.decode(message, 0);
        return new String(decoded);
    }

    @Override
    public String encode(String message) {
        String encoded = Base64.encodeToString(message.getBytes(), 0);
        return encoded;
    }

    public final void registerSelf(MessageBus bus) {
        StringCodec.CODEC_HANDLERS.registerHandlers(bus, this);
    }

    @Override
    public void bindChannel(ChannelApi.BindingContext context) {
        registerSelf(context.getMessageBus());
    }

}
