package data;

/**
 * Store handed to {@link app.callback.ResultCallback#deliverResult} with a delivered result.
 */
public class DatabaseManager {
}
