// Stand-in for Flutter's MessageCodec under the renamed name messaging.MessageCodec (messages stay objects here).
package messaging;

public interface MessageCodec<T> {
}
