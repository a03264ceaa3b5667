package app.data.prefs

import com.tencent.mmkv.MMKV
import storage.ViewModel2

open class KeyValueStore(name: String) {

    companion object {
        // Path ending in "mmkv/", used as the storage root.
        @JvmField
        val mmapKey = lazy(AdHolder(0))
    }

    // 1 selects single-process mode.
    @JvmField
    val store =
        ViewModel2(MMKV.ilLLiIilIIl(1, name, mmapKey.value as String))

    fun getString(key: String, default: String?): String? {
        // A null default is looked up as "", and empty results read as null. So an empty stored
        // string comes back as null, and getString never returns "".
        val value = store.mmkv.II1IlLi1iL(key, default ?: "") ?: default
        return if (value.isNullOrEmpty()) null else value
    }

    fun putString(key: String, value: String?) {
        if (value == null) {
            store.mmkv.IlLL1ILilL(key)
        } else {
            store.mmkv.iLIIL1IiL1i(key, value)
        }
    }

    fun getInt(key: String, default: Int): Int = store.mmkv.IlLL11iiiIlLL(default, key)

    fun putInt(key: String, value: Int) {
        store.mmkv.iLlll1lIIL(value, key)
    }

    fun getLong(key: String, default: Long): Long = store.mmkv.iilLiILi(default, key)

    fun putLong(key: String, value: Long) {
        store.mmkv.iLIIIIilI1ilI(value, key)
    }

    fun getDouble(key: String): Double = store.mmkv.IIILLlIi1IilI(key)

    fun putDouble(key: String, value: Double) {
        store.mmkv.ILill1111LIIi(value, key)
    }

    fun getBoolean(key: String, default: Boolean): Boolean = store.mmkv.i1iL1ILlll1lL(key, default)

    fun putBoolean(key: String, value: Boolean) {
        store.mmkv.IIiLLLI1IIi11(key, value)
    }

    /**
     * A null key answers false without touching the store.
     */
    operator fun contains(key: String?): Boolean = if (key == null) false else store.mmkv.i1lLLiILI(key)

}
