/*
 * Creates an object from a Kotlin class and an ArrayList.
 */
package serialization2;

import java.util.ArrayList;

import kotlin.reflect.KClass;

public interface SerializerFactory {
   Object create(KClass kClass, ArrayList list);
}
