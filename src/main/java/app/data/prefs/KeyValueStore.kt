/*
 * Wraps one named MMKV instance, opened in single-process mode under the shared root directory,
 * with typed getters and setters. JSON helpers route objects through the string accessors. The
 * lazily resolved root directory and the Json instance, which ignores unknown keys, are shared by
 * every store. Instances created with the same name open the same MMKV ID.
 */
package app.data.prefs

import com.tencent.mmkv.MMKV
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import storage.ViewModel2

open class KeyValueStore(name: String = "local_data_cache") {

    companion object {
        // Path ending in "mmkv/", used as the storage root.
        @JvmField
        val mmapKey = lazy { MMKV.getRootDir() }

        @JvmField
        val json = Json { ignoreUnknownKeys = true }
    }

    // 1 selects single-process mode.
    @JvmField
    val store =
        ViewModel2(MMKV.mmkvWithID(name, MMKV.SINGLE_PROCESS_MODE, null, mmapKey.value))

    fun getString(key: String, default: String?): String? {
        // An empty stored string counts as absent. A stored "" returns null, and so does a missing
        // key with default null. A missing key with default "x" returns "x". Passing "" when
        // default is null gives MMKV a non-null default.
        val value = store.mmkv.decodeString(key, default ?: "") ?: default
        return if (value.isNullOrEmpty()) null else value
    }

    fun putString(key: String, value: String?) {
        // Storing null deletes the key, so contains then reports false and getString falls back to
        // its default.
        if (value == null) {
            store.mmkv.removeValueForKey(key)
        } else {
            store.mmkv.encode(key, value)
        }
    }

    fun getInt(key: String, default: Int): Int = store.mmkv.decodeInt(key, default)

    fun putInt(key: String, value: Int) {
        store.mmkv.encode(key, value)
    }

    fun getLong(key: String, default: Long): Long = store.mmkv.decodeLong(key, default)

    fun putLong(key: String, value: Long) {
        store.mmkv.encode(key, value)
    }

    /**
     * A missing key reads as MMKV's default of 0.0, which looks the same as a stored zero; check
     * contains when that matters.
     */
    fun getDouble(key: String): Double = store.mmkv.decodeDouble(key)

    fun putDouble(key: String, value: Double) {
        store.mmkv.encode(key, value)
    }

    fun getBoolean(key: String, default: Boolean): Boolean = store.mmkv.decodeBool(key, default)

    fun putBoolean(key: String, value: Boolean) {
        store.mmkv.encode(key, value)
    }

    operator fun contains(key: String?): Boolean = if (key == null) false else store.mmkv.containsKey(key)

    /** Stores value as JSON text (caches of beans and lists). */
    inline fun <reified T> putJson(key: String, value: T) {
        putString(key, json.encodeToString(serializer<T>(), value))
    }

    /** The value stored by putJson, or null when absent or unreadable. */
    inline fun <reified T> getJson(key: String): T? =
        getString(key, null)?.let { runCatching { json.decodeFromString(serializer<T>(), it) }.getOrNull() }

    /**
     * A missing or unreadable list becomes an empty list, which callers cannot tell apart from a
     * stored empty list.
     */
    inline fun <reified T> getJsonList(key: String): List<T> = getJson<List<T>>(key).orEmpty()
}
