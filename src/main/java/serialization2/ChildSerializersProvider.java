/*
 * Serializer that also exposes its child serializers; type-parameter serializers default to a
 * shared empty array.
 */
package serialization2;

import kotlinx.serialization.KSerializer;

public interface ChildSerializersProvider extends KSerializer {
   KSerializer[] childSerializers();

   default KSerializer[] typeParametersSerializers() {
      return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
   }
}
