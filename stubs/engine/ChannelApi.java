// Stand-in for Flutter's FlutterPlugin under the renamed name engine.ChannelApi.
package engine;

import channel.MessageBus;
import io.flutter.embedding.engine.plugins.FlutterPlugin;

public interface ChannelApi extends FlutterPlugin {

    interface BindingContext {
        MessageBus getBinaryMessenger();
    }

    void onAttachedToEngine(BindingContext binding);

    void onDetachedFromEngine(BindingContext binding);

    /**
     * Throws ClassCastException unless the Flutter binding also implements BindingContext.
     */
    @Override
    default void onAttachedToEngine(FlutterPluginBinding binding) {
        onAttachedToEngine((BindingContext) binding);
    }

    @Override
    default void onDetachedFromEngine(FlutterPluginBinding binding) {
        onDetachedFromEngine((BindingContext) binding);
    }
}
