// Stand-in for Flutter's EventChannel under the renamed name app.channel.Topic.
package app.channel;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;

public class Topic extends EventChannel {

    public interface Reply extends EventSink {
        default void complete() {
            endOfStream();
        }
    }

    public interface Subscriber extends StreamHandler {
        void subscribe(Object arguments, Reply reply) throws Exception;

        void unsubscribe(Object arguments);

        @Override
        default void onListen(Object arguments, EventSink events) throws Exception {
            subscribe(arguments, (Reply) events);
        }

        @Override
        default void onCancel(Object arguments) {
            unsubscribe(arguments);
        }
    }

    public Topic(BinaryMessenger messenger, String name) {
        super(messenger, name);
    }

    public void unregister(Subscriber subscriber) {
        setStreamHandler(subscriber);
    }
}
