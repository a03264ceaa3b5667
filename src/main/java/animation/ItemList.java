/*
 * Serializable holder for a list of items, paired with a one-entry array of lazily built
 * serializers. Its constructor checks a bitmask of fields that were read before it accepts the
 * list.
 */
package animation;

import java.util.List;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import org.jetbrains.annotations.NotNull;
import compottie.assets.ProviderFactory;
import serialization2.TaskQueue;

@serialization.SerializabilityKt
public final class ItemList {
   @NotNull
   public static final DescriptorHolder Companion = new DescriptorHolder();
   public static final Lazy[] itemSerializers;
   public final List items;

   static {
      // PUBLICATION mode lets concurrent first reads each run the factory, but all of them see one
      // published value.
      itemSerializers = new Lazy[]{
              LazyKt.lazy(
                      LazyThreadSafetyMode.PUBLICATION,
                      new ProviderFactory(11))
      };
   }

   /**
    * Bit 0 of seen marks items as present; seen 2 gives 2 & 1 = 0, so the field is reported
    * missing, and throw null then raises a NullPointerException if that report returns.
    */
   public ItemList(int seen, List items) {
      if (1 != (seen & 1)) {
         TaskQueue.reportMissingFields(seen, 1, FlowUtils.INSTANCE.getDescriptor());
         throw null;
      }
      this.items = items;
   }
}
