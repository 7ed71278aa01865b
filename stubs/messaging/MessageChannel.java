// Stand-in for Flutter's MethodChannel under the renamed name messaging.MessageChannel; its handler is
// written under two method names, each handing on to the other.
package messaging;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

public class MessageChannel {

    public interface Responder extends MethodChannel.Result {
    }

    public interface MessageHandler {
        /**
         * Each default calls the other, so an implementation must override at least one; Flutter's
         * handler has a single abstract method.
         */
        default void handleCall(MethodCall call, Responder result) throws Exception {
            onMethodCall(call, result);
        }

        default void onMethodCall(MethodCall call, Responder result) throws Exception {
            handleCall(call, result);
        }
    }

    private final MethodChannel channel;

    public MessageChannel(BinaryMessenger messenger, String name) {
        channel = new MethodChannel(messenger, name);
    }

    public void setHandler(MessageHandler handler) {
        channel.setMethodCallHandler(handler == null ? null
                : (call, result) -> handler.handleCall(new MethodCall(call.method, call.arguments), (Responder) result));
    }

    public void setMessageHandler(MessageHandler handler) {
        setHandler(handler);
    }

    public void invokeMethod(String method, Object arguments) {
        channel.invokeMethod(method, arguments);
    }
}
