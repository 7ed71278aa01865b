/*
 * Signals that a request was stopped because it was cancelled, as an IOException.
 */
package app.network3;

import java.io.IOException;

public class CancelledException extends IOException {
}
