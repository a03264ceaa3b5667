package app.tasks

import ads.events.AdManager
import app.remoteconfig.FeatureFlags

/**
 * Runs once the remote flags have loaded (handed to FeatureFlags.launchWithCallback), chosen by
 * [index]: 0 applies the served "ad_by_user" A/B flag as AdManager does with a stored one
 * (StartupTaskLambda 13).
 */
class ConfigLoadedTask(val index: Int) : (Boolean?) -> Unit {
    override fun invoke(loaded: Boolean?) {
        when (index) {
            0 -> FeatureFlags.adByUser?.let { AdManager.setAbTestLab(it) }
        }
    }
}
