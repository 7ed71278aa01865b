package app.pushcore;

/**
 * Stand-in for the push SDK's core (the long-lived connection run in the ":pushcore" process),
 * which can't be had: launching it does nothing.
 */
public final class PushCoreLauncher {

    public static void launch() {
    }
}
