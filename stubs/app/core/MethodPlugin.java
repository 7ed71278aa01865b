// Stand-in for an engine- and activity-aware plugin contract whose calls are answered by a task (renamed
// app.core.MethodPlugin).
package app.core;

import java.util.Map;

import bolts.Task;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public interface MethodPlugin extends FlutterPlugin, ActivityAware, MethodChannel.MethodCallHandler {

    Task<?> invokeMethod(String method, Map<String, ? extends Object> argument);

    @Override
    default void onMethodCall(MethodCall call, MethodChannel.Result result) {
        MethodChannel.reply(invokeMethod(call.method, call.<Map<String, ?>>arguments()), result);
    }
}
