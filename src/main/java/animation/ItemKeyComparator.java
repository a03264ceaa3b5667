/*
 * Orders Item objects by their key fields through CompareUtils.compareValues; arguments that are
 * not Item fail the cast.
 */
package animation;

import comparisons.CompareUtils;

public final class ItemKeyComparator implements java.util.Comparator {
   @Override
   public final int compare(Object t, Object t2) {
      return CompareUtils.compareValues(((Item) t).key, ((Item) t2).key);
   }
}
