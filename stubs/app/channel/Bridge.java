// Stand-in for Flutter's EventChannel stream handler and event sink under the renamed names
// app.channel.Bridge.Subscriber and Bridge.Callback.
package app.channel;

import io.flutter.plugin.common.EventChannel;

public interface Bridge {

    interface Callback extends EventChannel.EventSink {
    }

    interface Subscriber extends channel.EventChannel.StreamHandler {
        void subscribe(Object event, Callback callback);

        void unsubscribe(Object event);

        @Override
        default void onListen(Object arguments, EventChannel.EventSink events) {
            subscribe(arguments, (Callback) events);
        }

        @Override
        default void onCancel(Object arguments) {
            unsubscribe(arguments);
        }
    }
}
