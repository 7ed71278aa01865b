/*
 * Immutable time condition holding minimum and maximum milliseconds and an ignore flag, compared
 * by value across all three fields. The constructor does not check that minMs is at most maxMs.
 */
package query;

public final class DateCond {
   public final long minMs;
   public final long maxMs;
   public final boolean ignore;
   
   public DateCond(long minMs, long maxMs, boolean ignore)
   {
      super();
      this.minMs = minMs;
      this.maxMs = maxMs;
      this.ignore = ignore;
   }
   
   public final boolean isIgnore()
   {
      return this.ignore;
   }
   
   @Override
   public boolean equals(Object other)
   {
      if (this == other) {
         return true;
      } else if (!(other instanceof DateCond)) {
         return false;
      } else {
         DateCond that = (DateCond)other;
         if (this.minMs != that.minMs) {
            return false;
         } else if (this.maxMs != that.maxMs) {
            return false;
         } else {
            return this.ignore == that.ignore;
         }
      }
   }
   
   @Override
   public int hashCode() {
    // Long.hashCode folds each 64-bit bound. Together with the 31-multiplier chain over the same
    // fields that equals compares, this keeps equal conditions hashing equal.
    int result = Long.hashCode(this.minMs);
    result = 31 * result + Long.hashCode(this.maxMs);
    result = 31 * result + (this.ignore ? 1 : 0);
    return result;
}
   
   public final long getMaxMs()
   {
      return this.maxMs;
   }
   
   public final long getMinMs()
   {
      return this.minMs;
   }
   
   @Override
   public String toString()
   {
      return "DateCond(minMs=" + this.minMs + ", maxMs=" + this.maxMs + ", ignore=" + this.ignore + ")";
   }
}
