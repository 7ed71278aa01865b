/*
 * Checked exception carrying only a message, with no cause attached.
 */
package app.network3;

public class SourceException extends Exception {
    public SourceException(String msg) {
        super(msg);
    }
}
