// Stand-in for Flutter's FlutterPlugin under the renamed name app.plugin.ChannelApi.
package app.plugin;

import android.content.Context;

import app.channel.MessageBus;
import io.flutter.embedding.engine.plugins.FlutterPlugin;

public interface ChannelApi extends FlutterPlugin {

    interface BindingContext {
        MessageBus getMessenger();

        Context getContext();
    }

    void onStart(BindingContext binding);

    void onStop(BindingContext binding);

    /**
     * Abstract in FlutterPlugin; here it hands the binding to onStart.
     */
    @Override
    default void onAttachedToEngine(FlutterPluginBinding binding) {
        onStart(binding);
    }

    @Override
    default void onDetachedFromEngine(FlutterPluginBinding binding) {
        onStop(binding);
    }
}
