// Stand-in for Flutter's MethodChannel. A reply is [result] on success, [code, message, details] on error,
// null when the method is not implemented.
package io.flutter.plugin.common;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import bolts.Task;

public class MethodChannel {

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result) throws Exception;
    }

    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            Reply result = new Reply(reply);
            try {
                handler.onMethodCall((MethodCall) message, result);
            } catch (Exception e) {
                // Error details stay null here; Flutter's channel sends the stack trace with the
                // error.
                result.error("error", e.getMessage(), null);
            }
        });
    }

    public void invokeMethod(String method, Object arguments) {
        invokeMethod(method, arguments, null);
    }

    public void invokeMethod(String method, Object arguments, Result callback) {
        messenger.send(name, new MethodCall(method, arguments), callback == null ? null : reply -> {
            List<?> envelope = (List<?>) reply;
            if (envelope == null) {
                callback.notImplemented();
            } else if (envelope.size() == 1) {
                callback.success(envelope.get(0));
            } else {
                callback.error((String) envelope.get(0), (String) envelope.get(1), envelope.get(2));
            }
        });
    }

    // Answers a call with the outcome of a plugin's task.
    @SuppressWarnings("unchecked")
    public static void reply(Task<?> task, Result result) {
        ((Task<Object>) task).continueWith(t -> {
            if (t.isFaulted()) {
                result.error("error", t.getError().toString(), null);
            } else {
                result.success(t.getResult());
            }
            return null;
        });
    }

    // The one result object; it answers under each renamed result type of the code.
    public static final class Reply implements Result, channel.MessageChannel.Responder,
            messaging.MessageChannel.Responder, app.channel.MessageChannel.Responder, IJJ.LIjiLj_2.Lll111J_2 {
        /**
         * Nothing stops a second answer here, while Flutter's messenger throws
         * IllegalStateException when a reply is submitted twice.
         */
        private final BinaryMessenger.BinaryReply reply;

        public Reply(BinaryMessenger.BinaryReply reply) {
            this.reply = reply;
        }

        @Override
        public void success(Object result) {
            reply.reply(Collections.singletonList(result));
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            reply.reply(Arrays.asList(errorCode, errorMessage, errorDetails));
        }

        @Override
        public void notImplemented() {
            reply.reply(null);
        }
    }
}
