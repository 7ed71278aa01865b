// Stands in for the payment SDK's result listener (outside code that can't be had): told when the
// user leaves the payment or when it ends with a status.
package callback;

public interface ResultListener {
    void onCancel();

    void onResult(String status);
}
