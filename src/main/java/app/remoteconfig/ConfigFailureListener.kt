package app.remoteconfig

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener

/**
 * Failure listener of a Remote Config request, chosen by [index]: 0 is the startup fetch's; the
 * flags kept from the last fetch stay, and they count as loaded.
 */
class ConfigFailureListener(val config: FeatureFlags, val index: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        when (index) {
            0 -> {
                Log.w("RemoteConfig", "fetch failed", e)
                config.initialized = true
            }
        }
    }
}
