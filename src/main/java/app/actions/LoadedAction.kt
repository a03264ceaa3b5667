package app.actions

import app.remoteconfig.FeatureFlags
import app.settings.HighlightConfig

/**
 * Runs once the remote flags have loaded (handed to FeatureFlags.launchWithCallback), chosen by
 * [index]: 17 applies the highlight-area A/B value (StartupTaskLambda 6).
 */
class LoadedAction(val index: Int) : (Boolean?) -> Unit {
    override fun invoke(loaded: Boolean?) {
        when (index) {
            17 -> {
                // As ConfigSetter does with a value already at hand: a served value marks the A/B
                // test as had and becomes the setting; with none both stay as they were.
                val remoteValue = FeatureFlags.highlightAreaColorConfig ?: return
                HighlightConfig.`hadAbTesting$delegate`.setValue(HighlightConfig.INSTANCE, HighlightConfig.configProperties[1], true)
                HighlightConfig.`enableCache$delegate`.setValue(HighlightConfig.INSTANCE, HighlightConfig.configProperties[0], remoteValue)
            }
        }
    }
}
