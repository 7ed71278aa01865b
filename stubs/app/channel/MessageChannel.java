// Stand-in for Flutter's MethodChannel under the renamed name app.channel.MessageChannel.
package app.channel;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

public class MessageChannel {

    public interface Responder extends MethodChannel.Result {
    }

    public interface MessageHandler {
        void handleCommand(CommandCall call, Responder responder) throws Exception;
    }

    private final MethodChannel channel;

    public MessageChannel(BinaryMessenger messenger, String name) {
        channel = new MethodChannel(messenger, name);
    }

    public void setHandler(MessageHandler handler) {
        channel.setMethodCallHandler(handler == null ? null
                : (call, result) -> handler.handleCommand(new CommandCall(call.method, call.arguments), (Responder) result));
    }

    public void send(String method, Object arguments) {
        channel.invokeMethod(method, arguments);
    }
}
