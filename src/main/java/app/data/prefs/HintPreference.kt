package app.data.prefs

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A stored count. When isOutTime says the cached count has expired (e.g. it belongs to another
 * day), it goes back to the default.
 */
class HintPreference(
    private val dataStore: KeyValueStore,
    private val key: String,
    private val defaultValue: Int,
    private val isOutTime: (Int) -> Boolean = { false },
) : ReadWriteProperty<Any?, Int> {

    private var cachedValue: Int? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): Int {
        if (cachedValue == null) {
            cachedValue = dataStore.getInt(key, defaultValue)
        }
        if (isOutTime(cachedValue ?: defaultValue)) {
            cachedValue = defaultValue
            dataStore.putInt(key, defaultValue)
        }
        return cachedValue ?: defaultValue
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
        cachedValue = value
        dataStore.putInt(key, value)
    }
}
