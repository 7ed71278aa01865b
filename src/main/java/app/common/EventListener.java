package app.common;

/**
 * Hears the steps of update prompts and notifications.
 */
public interface EventListener {
    void onEvent1();

    void onEvent6();

    void onEvent7();

    void onEvent9();

    void onNotificationShown();
}
