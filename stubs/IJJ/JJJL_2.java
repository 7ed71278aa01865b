// Stand-in for Flutter's BasicMessageChannel under the obfuscated name IJJ.JJJL_2 (setMessageHandler is
// iIlL1j1li, Reply.reply is JJJL).
package IJJ;

import io.flutter.plugin.common.BinaryMessenger;

public class JJJL_2<T> {

    public interface Handler<T> {
        void onMessage(T message, Reply<T> reply);
    }

    public interface Reply<T> {
        void JJJL(T reply);
    }

    private final BinaryMessenger messenger;
    private final String name;

    /**
     * This stub ignores the codec; Flutter encodes and decodes every message with it.
     */
    public JJJL_2(BinaryMessenger messenger, String name, l11l1_2<T> codec) {
        this.messenger = messenger;
        this.name = name;
    }

    @SuppressWarnings("unchecked")
    public void iIlL1j1li(Handler<T> handler) {
        messenger.setMessageHandler(name, handler == null ? null
                : (message, reply) -> handler.onMessage((T) message, reply::reply));
    }
}
