/*
 * Holds one untyped ConcurrentHashMap, created empty for each instance.
 */
package serialization2;

import java.util.concurrent.ConcurrentHashMap;

public final class SerializerCache {
   public final ConcurrentHashMap cache = new ConcurrentHashMap();
}
