// Stand-in for Flutter's EventChannel under the renamed name channel.EventChannel.
package channel;

import io.flutter.plugin.common.BinaryMessenger;

public class EventChannel extends io.flutter.plugin.common.EventChannel {

    public interface StreamHandler extends io.flutter.plugin.common.EventChannel.StreamHandler {
    }

    public EventChannel(BinaryMessenger messenger, String name) {
        super(messenger, name);
    }
}
