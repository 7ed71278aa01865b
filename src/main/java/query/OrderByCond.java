/*
 * A sort key with a boolean direction, rendered as an SQL ordering fragment and compared by value
 * across both fields.
 */
package query;

import util.Preconditions;

public final class OrderByCond {
   public final String key;
   public final boolean value;
   
   public OrderByCond(String key, boolean value)
   {
      super();
      this.key = key;
      this.value = value;
   }
   
   public final String toSql()
   {
      // true leaves the direction empty, so SQL's default ascending order applies. For example,
      // key "created" with false gives "created desc", and with true gives "created " with a
      // trailing space.
      String direction = this.value ? "" : "desc";
      return this.key + " " + direction;
   }
   
   @Override
   public boolean equals(Object other)
   {
      if (this == other) {
         return true;
      } else if (!(other instanceof OrderByCond)) {
         return false;
      } else {
         OrderByCond that = (OrderByCond)other;
         if (!Preconditions.areEqual(this.key, that.key)) {
            return false;
         } else {
            return this.value == that.value;
         }
      }
   }
   
   @Override
   public int hashCode() {
    int result = this.key.hashCode();
    result = 31 * result + (this.value ? 1 : 0);
    return result;
}
   
   @Override
   public String toString()
   {
      return "OrderByCond(key=" + this.key + "" + this.value + ")";
   }
}
