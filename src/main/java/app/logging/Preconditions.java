/*
 * Throws NullPointerException on null; otherwise returns the argument so it can wrap an expression
 * inline.
 */
package app.logging;

import java.util.Objects;

public final class Preconditions {
  public static <T> T requireNonNull(T object) {
    Objects.requireNonNull(object);
    return object;
  }
}
