// Stands in for the payment SDK's pending-order state (outside code that can't be had); a stand-in
// has no order pending, so reset() has nothing to clear.
package session;

public final class OrderSession {
    public static final OrderSession instance = new OrderSession();

    public void reset() {
    }
}
