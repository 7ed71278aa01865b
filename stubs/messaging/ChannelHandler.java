// Stand-in for Flutter's BasicMessageChannel under the renamed name messaging.ChannelHandler.
package messaging;

import io.flutter.plugin.common.BinaryMessenger;

public class ChannelHandler<T> {

    public interface MessageHandler<T> {
        void onMessage(T message, Reply<T> reply);
    }

    public interface Reply<T> {
        void send(T reply);
    }

    private final BinaryMessenger messenger;
    private final String name;

    public ChannelHandler(BinaryMessenger messenger, String name, MessageCodec<T> codec) {
        this.messenger = messenger;
        // The codec is ignored; Flutter's BasicMessageChannel encodes and decodes messages through
        // it.
        this.name = name;
    }

    @SuppressWarnings("unchecked")
    public void setHandler(MessageHandler<T> handler) {
        messenger.setMessageHandler(name, handler == null ? null
                : (message, reply) -> handler.onMessage((T) message, reply::reply));
    }
}
