/*
 * Describes a type by its classifier Marker and type arguments, plus annotations.
 */
package app.reflect;

import java.util.List;

public interface KType extends Annotated {
   Marker getClassifier();

   List<Object> getArguments();
}
