/*
 * Forwards SharedPreferences change callbacks to an owner chosen by kind. Kind 0 casts the owner
 * to FirebaseAnalyticsAdapter and reruns its deep-link check only for the deeplink key. Any other
 * kind passes every change to an ApsPrivacyManager.
 */
package mediation.firebase

import android.content.SharedPreferences
import com.amazon.aps.ads.privacy.ApsPrivacyManager

class PreferenceChangeRelay(
    private val owner: Any,
    private val kind: Int
) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(
        preferences: SharedPreferences,
        key: String?
    ) {
        when (kind) {
            0 -> {
                val adapter = owner as FirebaseAnalyticsAdapter
                if ("deeplink" == key) {
                    adapter.handleDeepLink()
                }
            }
            else -> {
                (owner as ApsPrivacyManager).onSharedPreferenceChanged(preferences, key)
            }
        }
    }
}
