/*
 * Abstract SQL builder; subclasses report ascending order, build a WHERE clause from an order and
 * an argument list, and build the full SQL.
 */
package query;

import java.util.ArrayList;

public abstract class QueryBuilder {
   // Uses true for the last argument when bit 4 of the mask is set.
   public static String makeWhere$default(QueryBuilder $this, int order, ArrayList assumeCapacity, boolean print, int defaults, Object superTarget)
   {
      // A non-null superTarget is rejected before any delegation.
      if (superTarget != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: makeWhere");
      }
      // With defaults 4, print becomes true whatever the caller passed; with defaults 0, the
      // caller's print is kept.
      return $this.makeWhere(order, assumeCapacity, (defaults & 4) != 0 ? true : print);
   }
   
   public abstract boolean isAscending();
   public abstract String makeWhere(int order, ArrayList<String> args, boolean print);
   public abstract String buildSql();
}
