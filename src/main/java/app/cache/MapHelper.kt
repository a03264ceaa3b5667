package app.cache

import java.util.concurrent.ConcurrentHashMap

/**
 * An in-memory map cache. clear() starts a full reload, so after it the cache counts as loaded.
 */
class MapHelper(val kind: Int) {
    private val map = ConcurrentHashMap<Any, Any>()

    @Volatile
    private var loaded = false

    fun get(key: Any): Any? = map[key]

    fun put(key: Any, value: Any) {
        map[key] = value
    }

    fun clear() {
        map.clear()
        loaded = true
    }

    fun isLoaded(): Boolean = loaded
}
