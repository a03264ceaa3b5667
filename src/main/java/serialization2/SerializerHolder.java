/*
 * Immutable wrapper around one KSerializer; the constructor does not reject null.
 */
package serialization2;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder {
   public final KSerializer serializer;

   public SerializerHolder(KSerializer serializer) {
      this.serializer = serializer;
   }
}
