package push.messages;

import android.content.Context;

/**
 * Pushed messages.
 *
 */
public abstract class PushMessageHandler {

    /**
     * Get all the type ids to consume.
     *
     * @return the type ids to consume.
     */
    public abstract int[] fetchMessageIds();

    /**
     * Process a message.
     *
     * @param message The push message.
     * @param action  The push action.
     * @param context The context object.
     */
    public abstract void processMessage(pushmodel.PushMessage message, pushmodel.PushAction action, Context context);

    /**
     * Gets the message ids.
     *
     * @return the message ids.
     */
    public final int[] getMessageIds() {
        return fetchMessageIds();
    }

    /**
     * Check the id array
     *
     * @return whether the id array is empty
     */
    public final boolean hasNoMessageIds() {
        if (getMessageIds() == null || getMessageIds().length == 0)
            return true;

        return false;
    }

    /**
     * Dispatch message.
     *
     * @param message the push message.
     * @param action  the push action.
     * @param ctx     the context object.
     */
    public abstract void dispatchMessage(pushmodel.PushMessage message, pushmodel.PushAction action, Context ctx);

    /**
     * Dispatches the message and marks it as sent.
     *
     * @param message message content.
     * @param action  the push action.
     * @param context the context object.
     */
    public void handleMessage(pushmodel.PushMessage message, pushmodel.PushAction action, Context context) {

        dispatchMessage(message, action, context);

        PushMessageStore.markOneSent(context, message);

    }
}
