package app.data.prefs

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A stored String read once and then served from memory; writes go to the store at once. The store
 * reads an empty string as null.
 */
class StringPreference(
    private val dataStore: KeyValueStore,
    private val key: String,
    private val defaultValue: String?,
) : ReadWriteProperty<Any?, String?> {

    private var cachedValue: String? = null
    private var loaded = false

    override fun getValue(thisRef: Any?, property: KProperty<*>): String? {
        if (!loaded) {
            cachedValue = dataStore.getString(key, defaultValue)
            loaded = true
        }
        return cachedValue
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
        cachedValue = value
        loaded = true
        dataStore.putString(key, value)
    }
}
