/*
 * Common generic base for Config implementations; it adds no members.
 */
package app.http2;

import app.httpapi.Config;

public abstract class AbstractCallback<T> implements Config<T> {

}
