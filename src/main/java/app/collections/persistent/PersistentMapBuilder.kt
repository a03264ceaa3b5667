/*
 * Builds and edits an insertion-ordered map on top of a PersistentMap. Each key maps in
 * `hashBuilder` to a PersistentEntry holding its value plus the keys of its neighbours, forming a
 * doubly linked chain from `firstKey` to `lastKey`. Entries are never mutated in place: relinking
 * a neighbour means putting a fresh PersistentEntry for it. `persistentMap` caches a finished map,
 * so every content change clears it and build() returns the cache when present or wraps a newly
 * built hash map with the current ends.
 */
package app.collections.persistent

import app.collections.MapBuilder
import app.collections.ImmutableMap
import app.collections.hash.HashMapBuilder
import app.collections.hash.PersistentHashMap
import app.collections.internal.EmptyMarker
import app.collections.util.MapEntries
import app.collections.views.EntriesSet
import app.collections.views.ValuesCollection
import kotlin.collections.AbstractMutableMap

// Entries are chained through their previous/next keys; EmptyMarker ends the chain at both sides.
class PersistentMapBuilder<K, V>(map: PersistentMap<K, V>) : AbstractMutableMap<K, V>(), MapBuilder<K, V> {
    /**
     * Non-null only while the content still matches this map, either the source map or the last
     * result of build().
     */
    var persistentMap: PersistentMap<K, V>? = map
    var firstKey: Any? = map.firstKey
    var lastKey: Any? = map.lastKey
    /**
     * Starts from the source map's hash map, so the builder begins with the same entries and
     * order.
     */
    val hashBuilder: HashMapBuilder<K, PersistentEntry<V>> = HashMapBuilder(map.hashMap)

    override val size: Int
        get() = hashBuilder.size

    override fun build(): ImmutableMap<K, V> {
        val existing = persistentMap
        val ll = hashBuilder
        if (existing != null) {
            return existing
        }
        // Caching the result lets repeated build() calls without edits return the same instance.
        val newHashMap = ll.build()
        val newMap = PersistentMap<K, V>(firstKey, lastKey, newHashMap)
        persistentMap = newMap
        return newMap
    }

    override fun clear() {
        // Clearing an already empty builder keeps the cached map, since nothing changes.
        if (!hashBuilder.isEmpty()) {
            persistentMap = null
        }
        hashBuilder.clear()
        // Both ends become EmptyMarker, the chain terminator.
        lastKey = EmptyMarker
        firstKey = lastKey
    }

    override fun containsKey(key: K): Boolean {
        return hashBuilder.containsKey(key)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is Map<*, *>) {
            return false
        }
        val ll = hashBuilder
        if (ll.size != other.size) {
            return false
        }
        if (other is PersistentMap<*, *>) {
            // Each known map type gets a direct comparison of the internal nodes, with a
            // comparator chosen to match the other side's kind.
            return ll.node.isEquals(other.hashMap.node, ValueComparators.Value)
        }
        if (other is PersistentMapBuilder<*, *>) {
            return ll.node.isEquals(other.hashBuilder.node, ValueComparators.Builder)
        }
        if (other is PersistentHashMap<*, *>) {
            return ll.node.isEquals(other.node, ValueComparators.Hash)
        }
        if (other is HashMapBuilder<*, *>) {
            return ll.node.isEquals(other.node, ValueComparators.Entry)
        }
        require(size == other.size)
        if (other.isEmpty()) {
            return true
        }
        // Generic fallback: with sizes already equal, each entry of the other map must be found in
        // this one.
        for (entry in other.entries) {
            if (MapEntries.mapContainsEntry(this, entry)) continue
            return false
        }
        return true
    }

    override fun get(key: K): V? {
        val entry = hashBuilder.get(key)
        return entry?.value
    }

    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = EntriesSet(this)

    override fun hashCode(): Int {
        return entries.hashCode()
    }

    override val keys: MutableSet<K>
        get() = KeysSet(this)

    override val values: MutableCollection<V>
        get() = ValuesCollection(this)

    override fun put(key: K, value: V): V? {
        val entry = hashBuilder.get(key)
        if (entry != null) {
            val oldValue = entry.value
            // Putting the same instance again changes nothing, so the cache and chain stay as they
            // are.
            if (oldValue === value) {
                return value
            }
            persistentMap = null
            // Keeps the old previous and next keys, so replacing a value never moves the key in
            // the order.
            hashBuilder.put(key, PersistentEntry<V>(value, entry.previous, entry.next))
            return oldValue
        }
        persistentMap = null
        // The first key is both ends of the chain.
        if (isEmpty()) {
            firstKey = key
            lastKey = key
            hashBuilder.put(key, PersistentEntry<V>(value))
            return null
        }
        // Appends at the tail: with chain a, b, putting c rewrites b as (vb, a, c), adds c as (vc,
        // b) and sets lastKey to c.
        val oldLast = lastKey
        // Relies on the invariant that a non-empty builder's lastKey is always a stored key.
        val lastEntry = hashBuilder.get(oldLast as K)!!
        hashBuilder.put(oldLast, PersistentEntry<V>(lastEntry.value, lastEntry.previous, key))
        hashBuilder.put(key, PersistentEntry<V>(value, oldLast))
        lastKey = key
        return null
    }

    override fun remove(key: K): V? {
        // A missing key returns null and leaves the cache intact.
        val entry = hashBuilder.remove(key) ?: return null
        val next = entry.next
        val previous = entry.previous
        persistentMap = null
        // Unlinks by joining neighbours: removing b from a, b, c points a's next at c and c's
        // previous at a, and a removed end moves firstKey or lastKey instead.
        if (previous !== EmptyMarker) {
            val prevEntry = hashBuilder.get(previous as K)!!
            hashBuilder.put(previous, PersistentEntry<V>(prevEntry.value, prevEntry.previous, next))
        } else {
            firstKey = next
        }
        if (next !== EmptyMarker) {
            val nextEntry = hashBuilder.get(next as K)!!
            hashBuilder.put(next, PersistentEntry<V>(nextEntry.value, previous, nextEntry.next))
        } else {
            lastKey = previous
        }
        return entry.value
    }

    override fun remove(key: K, value: V): Boolean {
        val entry = hashBuilder.get(key) ?: return false
        // Compares with equals, unlike put, which checks identity.
        if (entry.value != value) {
            return false
        }
        remove(key)
        return true
    }
}
