/*
 * Adapts Flutter's event channel to the login plugin. On listen, the platform's sink is wrapped in
 * a Callback and passed to handle; on cancel, the arguments go to release.
 */
package app.account.bridge;

import io.flutter.plugin.common.EventChannel;

/**
 * The login plugin's stream handlers and their event sink: a listen hands the sink to
 * {@link Handler#handle}, a cancel calls {@link Handler#release}.
 */
public interface LoginBridge {

    interface Callback extends EventChannel.EventSink {
        /**
         * finish is another name for endOfStream, which closes the stream on the Dart side.
         */
        default void finish() {
            endOfStream();
        }
    }

    interface Handler extends EventChannel.StreamHandler {
        /**
         * An exception thrown here leaves onListen and reaches the channel.
         */
        void handle(Object arguments, Callback callback) throws Exception;

        void release(Object arguments);

        @Override
        default void onListen(Object arguments, EventChannel.EventSink events) throws Exception {
            // Each listen builds a new Callback that forwards success, error and end of stream to
            // that listen's own sink.
            handle(arguments, new Callback() {
                @Override
                public void success(Object event) {
                    events.success(event);
                }

                @Override
                public void error(String errorCode, String errorMessage, Object errorDetails) {
                    events.error(errorCode, errorMessage, errorDetails);
                }

                @Override
                public void endOfStream() {
                    events.endOfStream();
                }
            });
        }

        @Override
        default void onCancel(Object arguments) {
            release(arguments);
        }
    }
}
