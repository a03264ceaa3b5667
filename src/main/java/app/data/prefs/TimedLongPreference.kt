package app.data.prefs

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A stored time. Without an expiry test the value is kept until it is overwritten (the callers of
 * the day-bound times check the day themselves); the limits the default test once named are
 * declared by no file.
 */
class TimedLongPreference @JvmOverloads constructor(
    private val dataStore: KeyValueStore,
    private val key: String,
    private val defaultValue: Long,
    private val isOutTime: (Long) -> Boolean = { false },
    private val outTimeCallback: () -> Unit = {}
) : ReadWriteProperty<Any?, Long> {

    // Null until the first read or write; reads then skip the store.
    private var cachedValue: Long? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): Long {
        return getLongValue(property)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) {
        setLongValue(property, value)
    }

    fun setLongValue(property: KProperty<*>, long: Long) {
        cachedValue = long
        dataStore.putLong(key, long)
    }

    fun getLongValue(property: KProperty<*>): Long {
        if (cachedValue == null) {
            cachedValue = dataStore.getLong(key, defaultValue)
        }
        // Once the stored value has expired, reset it to the default and notify
        if (isOutTime.invoke(cachedValue ?: defaultValue)) {
            cachedValue = defaultValue
            dataStore.putLong(key, defaultValue)
            // If defaultValue itself tests as expired, every read repeats this reset and the
            // callback.
            outTimeCallback.invoke()
        }
        return cachedValue ?: defaultValue
    }
}
