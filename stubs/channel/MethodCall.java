// Stand-in for Flutter's MethodCall under the renamed name channel.MethodCall.
package channel;

public class MethodCall extends io.flutter.plugin.common.MethodCall {
    public MethodCall(String method, Object arguments) {
        super(method, arguments);
    }
}
