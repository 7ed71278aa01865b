package push.service;

import collections.ListParser;

import kotlin.Lazy;
import core.LazyFactory;

import decoder.StringDecoder;

import messaging.ChannelHandler;
import messaging.MessageBus;
import messaging.MessageCodec;
import messaging.StandardMessageCodec;

import java.util.List;

/**
 * String codec interface, exposed over message channels.
 */
public interface StringCodec {

    /**
     * Shared handler registration.
     */
    CodecHandlers CODEC_HANDLERS = CodecHandlers.INSTANCE;

    public String encode(String message);

    public String decode(String message);

    /**
     * Registers the encode and decode channel handlers.
     *
     */
    public static final class CodecHandlers {

        /**
         * Static field instance
         *
         */
        public static final CodecHandlers INSTANCE = new CodecHandlers();

        /**
         * Lazily created message codec.
         */
        public static final Lazy<StandardMessageCodec> service$delegate = LazyFactory.of(HandlerFactory.INSTANCE);

        /**
         * Decodes handler.
         * @param codec The StringCodec codec object.
         * @param args The arguments.
         * @param reply The Reply object.
         */
        public static final void decodeHandler(StringCodec codec, Object args, ChannelHandler.Reply reply) {
            List listArgs = (List) args;
            Object objApiMessage = listArgs.get(0);
            String apiMessage = (String) objApiMessage;
            List list;
            try {
                list = ListParser.parse(codec.decode(apiMessage));
            } catch (Throwable ex) {
                list = ErrorResponses.toErrorList(ex);
            }
            reply.send(list);
        }

        /**
         * Encodes handler.
         * @param codec The StringCodec codec object.
         * @param args The arguments.
         * @param reply The Reply object.
         */
        public static final void encodeHandler(StringCodec codec, Object args, ChannelHandler.Reply reply) {
            List listArgs = (List) args;
            Object objApiMessage = listArgs.get(0);
            String apiMessage = (String) objApiMessage;
            List list;
            try {
                list = ListParser.parse(codec.encode(apiMessage));
            } catch (Throwable ex) {
                list = ErrorResponses.toErrorList(ex);
            }
            reply.send(list);
        }

        /**
         * Register the handlers; a null codec clears them.
         * @param bus MessageBus object.
         * @param codec The codec implementation.
         */
        public final void registerHandlers(MessageBus bus, StringCodec codec) {
            ChannelHandler encodeHandler = new ChannelHandler<>(bus, StringDecoder.decode(new byte[]{}, new byte[]{}), this.getService());
            if (codec != null) {
                encodeHandler.setHandler((args, reply) -> encodeHandler(codec, args, reply));
            } else {
                encodeHandler.setHandler(null);
            }

            ChannelHandler decodeHandler = new ChannelHandler<>(bus, StringDecoder.decode(new byte[]{}, new byte[]{}), this.getService());
            if (codec != null) {
                decodeHandler.setHandler((args, reply) -> decodeHandler(codec, args, reply));
            } else {
                decodeHandler.setHandler(null);
            }
        }

        public final MessageCodec<Object> getService() {
            return service$delegate.getValue();
        }
    }

}
