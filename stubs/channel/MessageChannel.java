// Stand-in for Flutter's MethodChannel under the renamed name channel.MessageChannel.
package channel;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

public class MessageChannel {

    public interface Responder extends MethodChannel.Result {
    }

    /**
     * Unlike Flutter's MethodCallHandler, whose onMethodCall declares no checked exceptions, this
     * one may throw Exception.
     */
    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Responder result) throws Exception;
    }

    private final MethodChannel channel;

    public MessageChannel(BinaryMessenger messenger, String name) {
        channel = new MethodChannel(messenger, name);
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        channel.setMethodCallHandler(handler == null ? null
                : (call, result) -> handler.onMethodCall(new MethodCall(call.method, call.arguments), (Responder) result));
    }

    public void invokeMethod(String method, Object arguments) {
        channel.invokeMethod(method, arguments);
    }

    public void invokeMethod(String method, Object arguments, Responder callback) {
        channel.invokeMethod(method, arguments, callback);
    }
}
