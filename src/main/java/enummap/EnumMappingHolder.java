/*
 * Holds a table sized to the number of EntryStatus constants that maps ordinal 0 to 1 and ordinal
 * 1 to 2; any other slots stay 0.
 */
package enummap;

public abstract class EnumMappingHolder {
   public static final int[] $EnumSwitchMapping$0;

   static {
      int[] mapping = new int[EntryStatus.values().length];
      try {
         mapping[0] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[1] = 2;
      } catch (NoSuchFieldError e) {}
      $EnumSwitchMapping$0 = mapping;
   }
}
