/*
 * Abstract tagged counter whose subclasses store the count; increment adds one through getCount
 * and setCount.
 */
package serialization2;

public abstract class CounterBase {


   public abstract int getCount();

   public abstract void setCount(int count);

   public abstract Object getTag();

   public static void increment(CounterBase counter) {
      counter.setCount(counter.getCount() + 1);
   }
}
