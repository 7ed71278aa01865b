/*
 * Describes a callable element returning R, invoked by positional arguments or an argument map,
 * exposing parameters, return type and modifiers.
 */
package app.reflect;

import java.util.List;
import java.util.Map;

public interface KCallable<R> extends Annotated {
   R call(Object... args);

   R callBy(Map<Object, ? extends Object> args);

   List<Object> getParameters();

   KType getReturnType();

   List<Object> getTypeParameters();

   Visibility getVisibility();

   boolean isAbstract();

   boolean isFinal();

   boolean isOpen();

   boolean isSuspend();
}
