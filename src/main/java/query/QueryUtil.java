/*
 * Final class declaring no fields or methods.
 */
package query;

public final class QueryUtil {
}
