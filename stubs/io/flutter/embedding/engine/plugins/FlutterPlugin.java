// Stand-in for Flutter's FlutterPlugin. Its binding also serves as the binding of each renamed plugin contract
// of the code (the code's names for the messenger and the context lead to the same two objects).
package io.flutter.embedding.engine.plugins;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;

public interface FlutterPlugin {

    void onAttachedToEngine(FlutterPluginBinding binding);

    void onDetachedFromEngine(FlutterPluginBinding binding);

    class FlutterPluginBinding implements plugin.ChannelApi.BindingContext, engine.ChannelApi.BindingContext,
            app.plugin.ChannelApi.BindingContext, app.bridge.ChannelApi.BindingContext,
            app.channel.ChannelApi.BindingContext, LjlL.JJJL_2.j11ijIJi_2 {
        private final Context context;
        private final DartExecutor messenger;

        public FlutterPluginBinding(Context context, DartExecutor messenger) {
            this.context = context;
            this.messenger = messenger;
        }

        @Override
        public Context getApplicationContext() {
            return context;
        }

        @Override
        public Context getContext() {
            return context;
        }

        @Override
        public Context JJJL() {
            return context;
        }

        @Override
        public DartExecutor getBinaryMessenger() {
            return messenger;
        }

        @Override
        public DartExecutor getMessageBus() {
            return messenger;
        }

        @Override
        public DartExecutor getMessenger() {
            return messenger;
        }

        @Override
        public DartExecutor j11ijIJi() {
            return messenger;
        }
    }
}
