// Stand-in for Flutter's BinaryMessenger under the renamed name messaging.MessageBus.
package messaging;

import io.flutter.plugin.common.BinaryMessenger;

public interface MessageBus extends BinaryMessenger {
}
