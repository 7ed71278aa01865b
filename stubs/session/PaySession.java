// Stands in for the payment SDK's pending-payment state (outside code that can't be had); a
// stand-in has no payment pending, so reset() has nothing to clear.
package session;

public final class PaySession {
    public static final PaySession INSTANCE = new PaySession();

    public void reset() {
    }
}
