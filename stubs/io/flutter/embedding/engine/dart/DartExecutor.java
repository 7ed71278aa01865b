// Stand-in for Flutter's DartExecutor and its messenger. No Dart runs here: messages from the Dart side come in
// through handleMessageFromDart; messages to it reach the handler set with setDartMessageHandler, if any,
// and otherwise get a null reply, as on a channel Dart doesn't listen on.
package io.flutter.embedding.engine.dart;

import java.util.HashMap;
import java.util.Map;

import io.flutter.plugin.common.BinaryMessenger;

public class DartExecutor implements BinaryMessenger, messaging.MessageBus, channel.MessageBus,
        app.channel.MessageBus, IJJ.lJLlIllJj_2 {
    private final Map<String, BinaryMessageHandler> handlers = new HashMap<>();
    private final Map<String, BinaryMessageHandler> dartHandlers = new HashMap<>();

    public DartExecutor getBinaryMessenger() {
        return this;
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        put(handlers, channel, handler);
    }

    @Override
    public void send(String channel, Object message, BinaryReply callback) {
        deliver(dartHandlers.get(channel), message, callback);
    }

    public void setDartMessageHandler(String channel, BinaryMessageHandler handler) {
        put(dartHandlers, channel, handler);
    }

    public void handleMessageFromDart(String channel, Object message, BinaryReply reply) {
        deliver(handlers.get(channel), message, reply);
    }

    private static void put(Map<String, BinaryMessageHandler> map, String channel, BinaryMessageHandler handler) {
        if (handler == null) {
            map.remove(channel);
        } else {
            map.put(channel, handler);
        }
    }

    private static void deliver(BinaryMessageHandler handler, Object message, BinaryReply reply) {
        BinaryReply to = reply != null ? reply : r -> { };
        if (handler == null) {
            to.reply(null);
        } else {
            handler.onMessage(message, to);
        }
    }
}
