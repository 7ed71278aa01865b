// Stand-in for a plugin contract whose calls are answered by a task (renamed app.channel.ChannelApi).
package app.channel;

import java.util.Map;

import bolts.Task;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public interface ChannelApi extends FlutterPlugin, MethodChannel.MethodCallHandler {

    interface BindingContext {
    }

    void addListener(BindingContext binding);

    void removeListener(BindingContext binding);

    Task<?> invokeAsync(String method, Map<String, ?> arguments);

    /**
     * Abstract in FlutterPlugin; this default hands the binding to addListener, and detaching goes
     * to removeListener.
     */
    @Override
    default void onAttachedToEngine(FlutterPluginBinding binding) {
        addListener(binding);
    }

    @Override
    default void onDetachedFromEngine(FlutterPluginBinding binding) {
        removeListener(binding);
    }

    @Override
    default void onMethodCall(MethodCall call, MethodChannel.Result result) {
        MethodChannel.reply(invokeAsync(call.method, call.<Map<String, ?>>arguments()), result);
    }
}
