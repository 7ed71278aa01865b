/*
 * Callable property yielding V from call; its Getter is a KFunction returning V.
 */
package app.reflect;

public interface Property<V> extends KCallable<V> {
   @Override
   V call(Object... args);

   public interface Getter<V> extends KFunction<V> {
      @Override
      V call(Object... args);
   }
}
