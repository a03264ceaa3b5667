package app.cache

import app.data.prefs.KeyValueStore

/** The store of the remote conditions' once-flags. */
object CacheAccess {
    private val conditionStore by lazy { KeyValueStore("revenue_condition") }

    @JvmStatic
    fun getStore(): KeyValueStore = conditionStore
}
