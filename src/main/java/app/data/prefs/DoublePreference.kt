package app.data.prefs

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A stored Double read once and then served from memory; writes go to the store at once. */
class DoublePreference(
    private val dataStore: KeyValueStore,
    private val key: String,
    private val defaultValue: Double,
) : ReadWriteProperty<Any?, Double> {

    private var cachedValue: Double? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): Double {
        if (cachedValue == null) {
            cachedValue = if (key in dataStore) dataStore.getDouble(key) else defaultValue
        }
        return cachedValue ?: defaultValue
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Double) {
        cachedValue = value
        dataStore.putDouble(key, value)
    }
}
