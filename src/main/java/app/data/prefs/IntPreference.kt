package app.data.prefs

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A stored Int read once and then served from memory; writes go to the store at once and are
 * handed to onChange.
 */
class IntPreference(
    private val dataStore: KeyValueStore,
    private val key: String,
    private val defaultValue: Int,
    private val onChange: ((Int) -> Unit)? = null,
) : ReadWriteProperty<Any?, Int> {

    private var cachedValue: Int? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): Int {
        if (cachedValue == null) {
            cachedValue = dataStore.getInt(key, defaultValue)
        }
        return cachedValue ?: defaultValue
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
        cachedValue = value
        dataStore.putInt(key, value)
        onChange?.invoke(value)
    }
}
