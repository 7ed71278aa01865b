// Stand-in for Flutter's EventChannel: "listen" and "cancel" calls reach the stream handler; events go back
// on the same channel name as [event], errors as [code, message, details], the end of the stream as null.
package io.flutter.plugin.common;

import java.util.Arrays;
import java.util.Collections;

public class EventChannel {

    public interface StreamHandler {
        void onListen(Object arguments, EventSink events) throws Exception;

        void onCancel(Object arguments);
    }

    public interface EventSink {
        void success(Object event);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void endOfStream();
    }

    private final BinaryMessenger messenger;
    private final String name;

    public EventChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setStreamHandler(StreamHandler handler) {
        new MethodChannel(messenger, name).setMethodCallHandler(handler == null ? null : (call, result) -> {
            if ("listen".equals(call.method)) {
                handler.onListen(call.arguments, new Sink());
            } else if ("cancel".equals(call.method)) {
                handler.onCancel(call.arguments);
            } else {
                result.notImplemented();
                return;
            }
            result.success(null);
        });
    }

    // The one event sink; it serves under each renamed sink type of the code.
    public final class Sink implements EventSink, app.channel.Topic.Reply, app.channel.Bridge.Callback {
        @Override
        public void success(Object event) {
            messenger.send(name, Collections.singletonList(event), null);
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            messenger.send(name, Arrays.asList(errorCode, errorMessage, errorDetails), null);
        }

        @Override
        public void endOfStream() {
            messenger.send(name, null, null);
        }
    }
}
