/*
 * Keeps at most about ten key-value pairs in a LinkedHashMap whose insertion order doubles as
 * recency order. Every public operation runs under one ReentrantLock, and reads through get move
 * the entry to the newest end. Inserts go through evictAndPut, which drops the oldest entries
 * first. The private evictAndPut calls the public remove while the lock is already held, which
 * works only because ReentrantLock lets the owning thread lock again.
 */
package animation

import com.android.billingclient.api.iIlIi1LIli
import java.util.LinkedHashMap
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class BoundedLinkedCache<K : Any, V : Any> : MutableMap<K, V> {
    private val innerMap = LinkedHashMap<K, V>()
    private val maxSize: Int = 10
    private val billingHelper = iIlIi1LIli(23)
    private val lock = ReentrantLock()


    override val size: Int get() {
        lock.withLock {
            return innerMap.size
        }
    }

    override fun isEmpty(): Boolean {
        lock.withLock {
            return innerMap.isEmpty()
        }
    }

    override fun containsKey(key: K): Boolean {
        lock.withLock {
            return innerMap.containsKey(key)
        }
    }

    override fun containsValue(value: V): Boolean {
        lock.withLock {
            return innerMap.containsValue(value)
        }
    }

    /**
     * Removing and re-inserting moves the key to the newest end, so a get protects it from the
     * next eviction. A plain put on an existing key keeps its old position.
     */
    override fun get(key: K): V? {
        lock.withLock {
            val v = innerMap.remove(key) ?: return null
            evictAndPut(key, v)
            return v
        }
    }

    override fun put(key: K, v: V): V? {
        lock.withLock {
            return evictAndPut(key, v)
        }
    }

    override fun remove(key: K): V? {
        lock.withLock {
            return innerMap.remove(key)
        }
    }

    override fun putAll(from: Map<out K, V>) {
        lock.withLock {
            for (k in from.keys) {
                evictAndPut(k, from[k]!!)
            }
        }
    }

    override fun clear()  {
        lock.withLock {
            innerMap.clear()
        }
    }

    // Copies taken under the lock, so iterating them cannot race a put or get on another thread.
    override val keys: MutableSet<K> get() = lock.withLock { LinkedHashSet(innerMap.keys) }
    /**
     * These are detached copies, so adding to or removing from them, or calling setValue on an
     * entry, leaves the cache unchanged.
     */
    override val values: MutableCollection<V> get() = lock.withLock { ArrayList(innerMap.values) }
    override val entries: MutableSet<MutableMap.MutableEntry<K, V>> get() = lock.withLock { LinkedHashMap(innerMap).entries }

    private fun evictAndPut(key: K, value: V): V? {
        if (maxSize < 1) return value
        // The size is checked before inserting, so the map settles at maxSize + 1 entries. For
        // example, with 11 entries one oldest entry is removed, leaving 10, and the put brings it
        // back to 11.
        while (innerMap.size > maxSize) {
            val oldestKey = innerMap.keys.first()
            remove(oldestKey) ?: break
        }
        return innerMap.put(key, value)
    }
}
