/*
 * Property that also offers a direct get() and a Setter; the Setter is typed as a Property.Getter
 * plus Accessible.
 */
package app.reflect;

import functions.Accessible;

public interface MutableProperty<V> extends Property<V>, Accessible<V> {
   MutableProperty.Setter<V> getSetter();

   @Override
   V call(Object... args);

   V get();

   public interface Setter<V> extends Property.Getter<V>, Accessible<V> {
      @Override
      V call(Object... args);
   }
}
