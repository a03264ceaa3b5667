package app.configsetup

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

/**
 * Fills a Remote Config settings builder, chosen by [index]: 20 is the startup fetch's settings
 * (StartupTaskLambda 15), one hour between fetches.
 */
class SettingsInitializer(val index: Int) : (FirebaseRemoteConfigSettings.Builder) -> Unit {
    override fun invoke(builder: FirebaseRemoteConfigSettings.Builder) {
        when (index) {
            20 -> builder.minimumFetchIntervalInSeconds = 3600L
        }
    }
}
