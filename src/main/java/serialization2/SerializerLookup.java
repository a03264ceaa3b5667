/*
 * Looks up the KSerializer for a given Kotlin class.
 */
package serialization2;

import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;

public interface SerializerLookup {
    KSerializer serializerFor(KClass kClass);
}
