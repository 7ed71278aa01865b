// Stand-in for Flutter's MethodCall under the renamed name app.channel.CommandCall.
package app.channel;

import io.flutter.plugin.common.MethodCall;

public class CommandCall extends MethodCall {
    public CommandCall(String method, Object arguments) {
        super(method, arguments);
    }
}
