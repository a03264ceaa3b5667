/*
 * Holds values of any non-null type under attribute keys in a concurrent map. Reads either return
 * null or throw IllegalStateException when a key is absent, and computeIfAbsent creates a value at
 * most once per stored key.
 */
package app.attributes

import io.ktor.util.AttributeKey
import java.util.concurrent.ConcurrentHashMap

class AttributeStore {
    val map = ConcurrentHashMap<AttributeKey<*>, Any>()

    fun put(key: AttributeKey<*>, value: Any) {
        map[key] = value
    }

    fun require(key: AttributeKey<*>): Any {
        return getOrNull(key) ?: throw IllegalStateException("No instance for key $key")
    }

    fun contains(key: AttributeKey<*>): Boolean {
        return map.containsKey(key)
    }

    // If another thread stored a value first, that value is returned instead
    fun computeIfAbsent(key: AttributeKey<*>, block: () -> Any): Any {
        map[key]?.let { return it }
        // block may run on several threads at once for the same key, but only one result is kept.
        val value = block()
        return map.putIfAbsent(key, value) ?: value
    }

    fun getOrNull(key: AttributeKey<*>): Any? {
        return map[key]
    }
}
