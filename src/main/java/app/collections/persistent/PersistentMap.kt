package app.collections.persistent

import app.collections.ImmutableMap
import app.collections.MapBuilder

/**
 * Insertion-ordered map that is never changed in place: every change returns a new map and
 * leaves this one as it was, so a reader holding a snapshot never sees a later write.
 */
class PersistentMap<K, V> private constructor(
    private val entries0: LinkedHashMap<K, V>
) : AbstractMap<K, V>(), ImmutableMap<K, V> {

    override val entries: Set<Map.Entry<K, V>>
        get() = entries0.entries

    override val size: Int
        get() = entries0.size

    override fun containsKey(key: K): Boolean = entries0.containsKey(key)

    override fun get(key: K): V? = entries0[key]

    override fun withEntry(key: K, value: V): ImmutableMap<K, V> {
        // Putting the same value again keeps this map.
        if (entries0.containsKey(key) && entries0[key] === value) return this
        val copy = LinkedHashMap(entries0)
        copy[key] = value
        return PersistentMap(copy)
    }

    override fun withoutKey(key: K): ImmutableMap<K, V> {
        if (!entries0.containsKey(key)) return this
        val copy = LinkedHashMap(entries0)
        copy.remove(key)
        return PersistentMap(copy)
    }

    override fun builder(): MapBuilder<K, V> = Builder(LinkedHashMap(entries0))

    override fun clear(): ImmutableMap<K, V> = empty()

    private class Builder<K, V>(private val map: LinkedHashMap<K, V>) : MutableMap<K, V> by map, MapBuilder<K, V> {
        override fun build(): ImmutableMap<K, V> = PersistentMap(LinkedHashMap(map))
    }

    companion object {
        private val EMPTY = PersistentMap<Any?, Any?>(LinkedHashMap())

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <K, V> empty(): PersistentMap<K, V> = EMPTY as PersistentMap<K, V>
    }
}
