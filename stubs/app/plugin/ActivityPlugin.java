// Stand-in for an activity-aware plugin contract whose calls are answered by a task (renamed
// app.plugin.ActivityPlugin).
package app.plugin;

import java.util.Map;

import IiJIJjLJ.lJLlIllJj_2;
import bolts.Task;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public interface ActivityPlugin extends app.bridge.ChannelApi, ActivityAware, MethodChannel.MethodCallHandler {

    void onAttach(lJLlIllJj_2 binding);

    void onEvent(lJLlIllJj_2 binding);

    void onRelease();

    void onDetach();

    Task<?> callAsync(String method, Map<String, ? extends Object> params);

    /**
     * ActivityAware leaves all four activity callbacks abstract; here each one passes straight to
     * one of this interface's own methods.
     */
    @Override
    default void onAttachedToActivity(ActivityPluginBinding binding) {
        onAttach(binding);
    }

    @Override
    default void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
        onEvent(binding);
    }

    @Override
    default void onDetachedFromActivityForConfigChanges() {
        onRelease();
    }

    @Override
    default void onDetachedFromActivity() {
        onDetach();
    }

    @Override
    default void onMethodCall(MethodCall call, MethodChannel.Result result) {
        MethodChannel.reply(callAsync(call.method, call.<Map<String, ?>>arguments()), result);
    }
}
