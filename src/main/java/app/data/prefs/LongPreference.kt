package app.data.prefs

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A stored Long read once and then served from memory; writes go to the store at once and are
 * handed to onChange.
 */
class LongPreference(
    private val dataStore: KeyValueStore,
    private val key: String,
    private val defaultValue: Long,
    private val onChange: ((Long) -> Unit)? = null,
) : ReadWriteProperty<Any?, Long> {

    private var cachedValue: Long? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): Long {
        if (cachedValue == null) {
            cachedValue = dataStore.getLong(key, defaultValue)
        }
        return cachedValue ?: defaultValue
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) {
        cachedValue = value
        dataStore.putLong(key, value)
        onChange?.invoke(value)
    }
}
