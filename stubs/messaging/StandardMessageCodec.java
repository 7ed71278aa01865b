// Stand-in for Flutter's StandardMessageCodec under the renamed name messaging.StandardMessageCodec.
package messaging;

public class StandardMessageCodec implements MessageCodec<Object> {
}
