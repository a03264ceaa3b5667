package preferences

import app.data.prefs.KeyValueStore
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A Boolean? setting kept in [store] under [key]; null means "not set" and removes the key. */
class CanvasPainter(private val store: KeyValueStore, private val key: String) :
    ReadWriteProperty<Any?, Boolean?> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean? =
        if (key in store) store.getBoolean(key, false) else null

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean?) {
        if (value == null) store.store.mmkv.removeValueForKey(key) else store.putBoolean(key, value)
    }
}
