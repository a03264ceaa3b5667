/*
 * Connects the settings screen to its stored preferences. initialState reads each value once to
 * build the first SettingsUiState. For each switch change, handleIntent takes three steps: it
 * copies the new value into UI state, writes it back to WinterConfig, then reports it to
 * PaintAnalytics. An intent that no branch matches falls through the when and changes nothing.
 */
package app.settings

import analytics.stats.PaintAnalytics
import app.billing.BillingStore
import app.callback.ShareViewModel
import app.startup.tasks.RegionProvider
import app.config.AppInfoProvider
import com.melnelia.framework.ViewIntent

class SettingsViewModel : ShareViewModel<SettingsUiState>() {
    override fun initialState(): SettingsUiState {
        // Stored flags are compared with == true, so a null value shows the switch as off.
        val soundSwitch = WinterConfig.isSoundEnable == true
        val vibrationSwitch = WinterConfig.isVibrationEnable == true
        val autoSelectColorSwitch = WinterConfig.isAutoColorEnable == true
        val fillAnimationSwitch = WinterConfig.isFillAnimationEnable == true
        val shadowAreaType = WinterConfig.getShadowAreaType()
        val contentMatching = RegionProvider.contentMatching
        val showCompletedSwitch = WinterConfig.showCompletedEnabled() == true
        val appVersion = AppInfoProvider.loadAppInfo().versionName
        // colorSplatterSwitch and showContentMatching are not passed here, so they keep their
        // defaults of true and false.
        return SettingsUiState(
            soundSwitch = soundSwitch,
            vibrationSwitch = vibrationSwitch,
            autoSelectColorSwitch = autoSelectColorSwitch,
            fillAnimationSwitch = fillAnimationSwitch,
            shadowType = shadowAreaType,
            contentMatching = contentMatching,
            showCompletedSwitch = showCompletedSwitch,
            appVersion = appVersion
        )
    }

    fun handleIntent(intent: ViewIntent) {
        when {
            // Restore is matched by equality with RestoreOption.INSTANCE. If billingClient is
            // null, the query is skipped and state is left unchanged.
            intent == RestoreOption.INSTANCE -> {
                BillingStore.billingClient?.queryBillingStatus(true)
            }

            intent is FillAnimationSwitch -> {
                // UI state gets selected == true, so a null selection shows as off, while
                // WinterConfig below receives selected exactly as given.
                updateState { copy(fillAnimationSwitch = intent.selected == true) }
                WinterConfig.setFillAnimationEnabled(intent.selected)
                PaintAnalytics.reportSettingsModify("Fill Animation", intent.selected == true)
            }

            intent is SoundSwitch -> {
                updateState { copy(soundSwitch = intent.selected == true) }
                WinterConfig.setSoundEnabled(intent.selected)
                PaintAnalytics.reportSettingsModify("Sound", intent.selected == true)
            }

            intent is VibrationSwitch -> {
                updateState { copy(vibrationSwitch = intent.selected == true) }
                WinterConfig.setVibrationEnabled(intent.selected)
                PaintAnalytics.reportSettingsModify("Vibration", intent.selected == true)
            }

            intent is AutoSelectSwitch -> {
                updateState { copy(autoSelectColorSwitch = intent.selected == true) }
                WinterConfig.setAutoColorEnabled(intent.selected)
                PaintAnalytics.reportSettingsModify("Auto-Switch", intent.selected == true)
            }

            intent is ShadowTypeChange -> {
                updateState { copy(shadowType = intent.type) }
                WinterConfig.setShadowAreaType(intent.type)
                // Shadow changes are reported through reportHighlightPageDisplay with type.value,
                // not through reportSettingsModify.
                PaintAnalytics.reportHighlightPageDisplay(type = intent.type.value)
            }

            intent is ShowCompletedSwitch -> {
                updateState { copy(showCompletedSwitch = intent.selected == true) }
                WinterConfig.setShowCompletedEnabled(intent.selected)
                // The show-completed choice is written twice: to WinterConfig, and as a non-null
                // Boolean to the storage flag, where null becomes false.
                WinterConfig.storage.setShowCompletedFlag(intent.selected == true)
                PaintAnalytics.reportSettingsModify("Show colored Pictures", intent.selected == true)
            }
        }
    }
}
