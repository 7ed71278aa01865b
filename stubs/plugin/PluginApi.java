// Stand-in for a plugin contract whose calls are answered by a task (renamed plugin.PluginApi).
package plugin;

import java.util.Map;

import bolts.Task;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public interface PluginApi extends engine.ChannelApi, MethodChannel.MethodCallHandler {

    Task<?> onMethodCall(String method, Map<String, Object> arguments);

    @Override
    default void onMethodCall(MethodCall call, MethodChannel.Result result) {
        MethodChannel.reply(onMethodCall(call.method, call.<Map<String, Object>>arguments()), result);
    }
}
