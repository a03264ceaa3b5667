package app.settings

import app.data.prefs.KeyValueStore
import app.data.prefs.StringPreference

/** Country codes from the init load: the IP and AppsFlyer ones, and the one settled on with its source. */
object AppSettings {
    private val store by lazy { KeyValueStore("appEnv") }

    var ipCountryCode: String? by StringPreference(store, "ip_country_code", null)
    var afCountryCode: String? by StringPreference(store, "af_country_code", null)
    var savedCountryCode: String? by StringPreference(store, "saved_country_code", null)
    var currentCountryCode: String? by StringPreference(store, "current_country_code", null)
    var countrySource: String? by StringPreference(store, "country_source", null)
}
