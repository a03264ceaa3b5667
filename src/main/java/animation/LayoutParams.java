/*
 * Holds a name, scale and enabled flag, each taken from its argument only when its bit in seen is
 * set and otherwise defaulted.
 */
package animation;

import org.jetbrains.annotations.NotNull;

@serialization.SerializabilityKt
public final class LayoutParams {
   @NotNull
   public static final SerializerHolder Companion = new SerializerHolder();
   public final java.lang.String name;
   public final float scale;
   public final boolean enabled;

   /**
    * Bits 1, 2 and 4 map to name, scale and enabled, with defaults null, 1.0 and false; seen 5
    * keeps name and enabled but leaves scale at 1.0.
    */
   public LayoutParams(int seen, java.lang.String name, float scale, boolean enabled) {
      if ((seen & 1) == 0) {
         this.name = null;
      } else {
         this.name = name;
      }

      if ((seen & 2) == 0) {
         this.scale = 1.0F;
      } else {
         this.scale = scale;
      }

      if ((seen & 4) == 0) {
         this.enabled = false;
      } else {
         this.enabled = enabled;
      }

   }
}
