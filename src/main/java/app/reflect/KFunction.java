/*
 * Adds function modifiers such as external, infix, inline and operator to a callable, joined with
 * FunctionBase.
 */
package app.reflect;

import function.FunctionBase;

public interface KFunction<R> extends KCallable<R>, FunctionBase<R> {
   @Override
   R call(Object... args);

   boolean isExternal();

   boolean isInfix();

   boolean isInline();

   boolean isOperator();

   @Override
   boolean isSuspend();
}
