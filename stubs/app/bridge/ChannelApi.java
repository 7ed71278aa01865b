// Stand-in for Flutter's FlutterPlugin under the renamed name app.bridge.ChannelApi.
package app.bridge;

import app.channel.MessageBus;
import io.flutter.embedding.engine.plugins.FlutterPlugin;

public interface ChannelApi extends FlutterPlugin {

    interface BindingContext {
        MessageBus getMessageBus();
    }

    void setChannel(BindingContext binding);

    void unsubscribeAll(BindingContext binding);

    /**
     * Abstract in FlutterPlugin; here it hands the binding to setChannel.
     */
    @Override
    default void onAttachedToEngine(FlutterPluginBinding binding) {
        setChannel(binding);
    }

    @Override
    default void onDetachedFromEngine(FlutterPluginBinding binding) {
        unsubscribeAll(binding);
    }
}
