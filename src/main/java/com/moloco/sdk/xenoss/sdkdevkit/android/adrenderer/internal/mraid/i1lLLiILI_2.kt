package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid

import app.remoteconfig.FeatureFlags
import app.theme.ForYouManager

/**
 * The app's callback of the remote flags' load that the build merged into this class, chosen by
 * [index]: 29 applies the "new_foryou_merge" A/B value (StartupTaskLambda 12).
 */
class i1lLLiILI_2(val index: Int) : (Boolean?) -> Unit {
    override fun invoke(loaded: Boolean?) {
        when (index) {
            29 -> {
                // As ConfigSetter does with a value at hand: unless the choice is locked meanwhile,
                // a served value marks the A/B test as had, becomes the setting and ends the
                // first-entry state.
                if (ForYouManager.enableConfigLocked) return
                val remoteValue = FeatureFlags.forYouToNewEnable ?: return
                ForYouManager.getPrefs().putBoolean("for_you_to_new_had_ad_testing", true)
                ForYouManager.getPrefs().putBoolean("for_you_to_new_enable", remoteValue)
                ForYouManager.isFirstInto = false
            }
        }
    }
}
