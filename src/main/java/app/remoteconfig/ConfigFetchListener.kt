package app.remoteconfig

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The app's listener of the Remote Config fetch that the build merged into this class, chosen by
 * [index]: 24 activates a successful fetch and keeps each served flag in FeatureFlags (a flag the
 * template does not serve is cleared), then marks the flags as loaded.
 */
class ConfigFetchListener(val index: Int, val config: FeatureFlags, val client: FirebaseRemoteConfig) :
    OnCompleteListener<Void?> {
    override fun onComplete(task: Task<Void?>) {
        when (index) {
            24 -> {
                // A failed fetch is ConfigFailureListener's.
                if (!task.isSuccessful) return
                client.activate().addOnCompleteListener {
                    FlagUpdater(config, 0).invoke(served("daily_task_config"))
                    FlagUpdater(config, 1).invoke(served("journey_config"))
                    FlagUpdater(config, 2).invoke(served("content_diverse_config"))
                    FlagUpdater(config, 3).invoke(served("highlightarea_color_config"))
                    FlagUpdater(config, 4).invoke(served("new_user_safe_config"))
                    config.newUserSafe = served("new_user_safe_config")
                    config.adByUser = served("ad_by_user")
                    config.newUserGuidance = served("new_user_guidance")
                    config.forYouToNewEnable = served("new_foryou_merge")
                    config.initialized = true
                }
            }
        }
    }

    /** The served value of [key] as a flag; null when it is not served or no boolean. */
    private fun served(key: String): Boolean? {
        val value = client.getValue(key)
        if (value.getSource() != FirebaseRemoteConfig.VALUE_SOURCE_REMOTE) return null
        return runCatching { value.asBoolean() }.getOrNull()
    }
}
