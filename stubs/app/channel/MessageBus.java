// Stand-in for Flutter's BinaryMessenger under the renamed name app.channel.MessageBus.
package app.channel;

import io.flutter.plugin.common.BinaryMessenger;

public interface MessageBus extends BinaryMessenger {
}
