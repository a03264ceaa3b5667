package app.data.prefs

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A stored Boolean read once and then served from memory; writes go to the store at once and are
 * handed to onChange.
 */
class BooleanPreference(
    private val dataStore: KeyValueStore,
    private val key: String,
    private val defaultValue: Boolean,
    private val onChange: ((Boolean) -> Unit)? = null,
) : ReadWriteProperty<Any?, Boolean> {

    private var cachedValue: Boolean? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean {
        if (cachedValue == null) {
            cachedValue = dataStore.getBoolean(key, defaultValue)
        }
        return cachedValue ?: defaultValue
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
        cachedValue = value
        dataStore.putBoolean(key, value)
        onChange?.invoke(value)
    }
}
