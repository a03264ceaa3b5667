package app.data.prefs

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The default test expires any stored value ≤ BACKUP_DELAY_CHECK_MILLIS × (1 −
 * BACKUP_HIT_TOP_NUB).
 */
class TimedLongPreference @JvmOverloads constructor(
    private val dataStore: KeyValueStore,
    private val key: String,
    private val defaultValue: Long,
    private val isOutTime: (Long) -> Boolean = { currentTime ->
        BACKUP_DELAY_CHECK_MILLIS >= BACKUP_DELAY_CHECK_MILLIS * BACKUP_HIT_TOP_NUB + currentTime
    },
    private val outTimeCallback: () -> Unit = {}
) : ReadWriteProperty<Any?, Long> {

    companion object {
        /** With these, the default test expires only values ≤ 0, i.e. never-set ones. */
        const val BACKUP_DELAY_CHECK_MILLIS = 0L
        const val BACKUP_HIT_TOP_NUB = 1L
    }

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
