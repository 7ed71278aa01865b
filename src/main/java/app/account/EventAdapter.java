package app.account;

/**
 * Base of the host's adapter for the account SDK's events; the SDK keeps it.
 */
public abstract class EventAdapter {
}
