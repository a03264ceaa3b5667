/*
 * Function0 that derives serializer data for one ClassDescriptorBuilder, chosen by switchId. Case
 * 0 gives the child serializers, case 1 gives type-parameter descriptors, and any other value
 * passes the owner's lazily computed descriptors to TaskQueue.computeFor. Each branch reads the
 * owner's fields when invoke runs, not when the supplier is built, so later changes to the owner
 * are seen.
 */
package serialization2;

import kotlin.Lazy;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class SerializerSupplier implements Function0 {
   public final int switchId;
   public final ClassDescriptorBuilder owner;

   public SerializerSupplier(ClassDescriptorBuilder owner, int switchId) {
      this.switchId = switchId;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      switch (this.switchId) {
         case 0: {
            ChildSerializersProvider provider = this.owner.serializersProvider;
            KSerializer[] serializers;
            if (provider != null) {
               serializers = provider.childSerializers();
               if (serializers != null) {
                  return serializers;
               }
            }
            // A missing provider and a null array both fall back to the shared
            // TaskQueue.EMPTY_SERIALIZERS.
            serializers = TaskQueue.EMPTY_SERIALIZERS;
            return serializers;
         }
         case 1: {
            ChildSerializersProvider provider = this.owner.serializersProvider;
            KSerializer[] serializers;
            ArrayList descriptors;
            // Collects one descriptor per type-parameter serializer, in order. A missing provider
            // or null array passes null to toDescriptorArray rather than an empty list.
            if (provider != null && (serializers = provider.typeParametersSerializers()) != null) {
               descriptors = new ArrayList(serializers.length);
               KSerializer[] array = serializers;
               int index = 0;

               for(int length = serializers.length; index < length; ++index) {
                  descriptors.add(array[index].getDescriptor());
               }
            } else {
               descriptors = null;
            }

            return TaskQueue.toDescriptorArray(descriptors);
         }
         default: {
            // owner.typeParameterDescriptors must be a Lazy whose value is a
            // SerialDescriptor array, or these casts throw.
            Lazy holder = (Lazy) this.owner.typeParameterDescriptors;
            // Calling getValue forces the lazy value to be computed on first use.
            return TaskQueue.computeFor(this.owner, (SerialDescriptor[]) holder.getValue());
         }
      }
   }
}
