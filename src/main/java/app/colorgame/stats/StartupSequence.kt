/*
 * Runs suspend steps for a ColorPaletteViewModel that read and write the owner's state, mostly
 * after fixed delays. One forwards billing updates, one exits if still in TryExit, one saves
 * coloring progress, and one finishes coloring.
 */
package app.colorgame.stats

import app.ads.AdsUnitIdConfig
import app.billing.BillingStore
import app.colordb.open.ColorAttributeManager
import app.colorcache.ColorCacheStore
import pelnoRia.ColorGuideEnable
import app.colorgame.effect.ForceGuide
import pelnoRia.RequestCapture
import pelnoRia.UiEvent
import app.settings.WinterConfig
import analytics.stats.CategoryState
import app.remoteconfig.RemoteConfig
import com.melnelia.shared.main.MainNavigator
import kotlinx.coroutines.delay

/**
 * Delayed steps run for the palette view model.
 */
class StartupSequence(private val owner: ColorPaletteViewModel) {

    suspend fun collectSubscribed() {
        // Suspends for as long as the flow emits, passing each value to the owner.
        BillingStore.subscribedDetailsFlow.collect {
            owner.onSubscribedDetails(it)
        }
    }

    suspend fun tryExit() {
        delay(300)
        // The state is checked after the 300 ms wait, so the exit runs only if paletteState is
        // still TryExit; resetting it to None first makes a repeat call do nothing.
        if (owner.paletteState == ColorPaletteState.TryExit) {
            owner.paletteState = ColorPaletteState.None
            AdsUnitIdConfig.launchAdsManagerDispatch()
            CategoryState.reportColorDuration()
            MainNavigator.navigateBack()
        }
    }

    suspend fun enableGuideAfterDelay() {
        delay(700)
        owner.sendUiEvent(ColorGuideEnable(true))
    }

    suspend fun loadColorAfterDelay() {
        delay(3000)
        val detail = owner.paletteModel
        if (detail != null) {
            ColorCacheStore.saveColoredInfo(detail.detailData.uid, detail.coloredInfos)
            ColorAttributeManager.updateColorProgress(detail.getColoredPercent(), owner.colorDetail)
            delay(2000)
            owner.sendUiEvent(RequestCapture(false, false))
        }
        // Runs even when paletteModel is null, so saveJob is cleared whenever this step ends
        // normally.
        owner.saveJob = null
    }

    suspend fun finishColorAfterDelay() {
        // The 825 ms wait happens only when vibration is true (null counts as off) and
        // newUserEventTrace is false.
        if (WinterConfig.isVibrationEnable == true) {
            if (!RemoteConfig.newUserEventTrace) {
                delay(825)
            }
        }
        owner.sendUiEvent(UiEvent(26))
        owner.sendUiEvent(ForceGuide)
        owner.paletteState = ColorPaletteState.FinishColor
        owner.sendUiEvent(RequestCapture(true, true))
        delay(500)
        ColorPaletteViewModel.tryFinishColor(owner)
    }
}
