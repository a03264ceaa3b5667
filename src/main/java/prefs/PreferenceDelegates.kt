package prefs

import app.data.prefs.KeyValueStore

/**
 * The settings stores: the config store of the setting switches and the common store shared
 * with the library screens.
 */
object PreferenceDelegates {
    private val configStore by lazy { KeyValueStore("setting_record") }

    fun getConfig(): KeyValueStore = configStore

    val commonPref: CommonPrefs by lazy { CommonPrefs() }

    class CommonPrefs : KeyValueStore("common") {
        // Read by the library lists to hide or show completed pictures.
        fun setShowCompletedFlag(value: Boolean) {
            putBoolean("show_completed_enable", value)
        }
    }
}
