// Stands in for Amazon APS's ApsPrivacyManager: follows the IAB consent strings (IABTCF_/IABGPP_ keys)
// that a consent platform writes to the shared preferences it listens on.
package com.amazon.aps.ads.privacy

import android.content.SharedPreferences

class ApsPrivacyManager {
    val consent = HashMap<String, Any?>()

    fun onSharedPreferenceChanged(preferences: SharedPreferences, key: String?) {
        if (key == null || !(key.startsWith("IABTCF_") || key.startsWith("IABGPP_"))) return
        synchronized(consent) {
            if (preferences.contains(key)) consent[key] = preferences.all[key] else consent.remove(key)
        }
    }
}
