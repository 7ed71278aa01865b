// Stand-in for Flutter's FlutterPlugin under the renamed name plugin.ChannelApi; the code's plugins attach
// and detach under three pairs of names, each a default the engine's attach and detach hand on to.
package plugin;

import android.content.Context;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import messaging.MessageBus;

public interface ChannelApi extends FlutterPlugin {

    interface BindingContext {
        Context getApplicationContext();

        MessageBus getBinaryMessenger();

        MessageBus getMessageBus();
    }

    default void onAttach(BindingContext binding) {
    }

    default void onDetach(BindingContext binding) {
    }

    default void onAttachedToEngine(BindingContext binding) {
    }

    default void detach(BindingContext binding) {
    }

    default void bindChannel(BindingContext binding) {
    }

    default void unbindChannel(BindingContext binding) {
    }

    @Override
    default void onAttachedToEngine(FlutterPluginBinding binding) {
        onAttach(binding);
        onAttachedToEngine((BindingContext) binding);
        bindChannel(binding);
    }

    @Override
    default void onDetachedFromEngine(FlutterPluginBinding binding) {
        onDetach(binding);
        detach(binding);
        unbindChannel(binding);
    }
}
