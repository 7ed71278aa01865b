// Stand-in for Flutter's BinaryMessenger under the renamed name channel.MessageBus.
package channel;

import io.flutter.plugin.common.BinaryMessenger;

public interface MessageBus extends BinaryMessenger {
}
