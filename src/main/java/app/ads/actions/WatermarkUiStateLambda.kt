/*
 * One function object serves three roles, chosen by variant. Variant 0 builds the first dialog
 * state from the current color item. Variant 1 turns a given ColorDialogUiState into LoadSuccess
 * carrying the palette. Any other variant registers a watermark reward listener on the shared
 * rewarded ad loader and returns a disposer. Only variant 1 reads p1.
 */
package app.ads.actions

import ads.events.AdLoader2
import ads.events.RewardedSceneManager
import TelvoTec.ColorDialogUiState
import TelvoTec.RenderMode
import app.colorgame.stats.ColorGameStats
import kotlin.math.ceil

/**
 * Ui-state updates and the watermark reward listener of the coloring screen, chosen by [variant].
 */
class WatermarkUiStateLambda(private val viewModel: ColorPaintViewModel, private val variant: Int) :
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                val checked = ColorGameStats.shouldShowWaterMark(viewModel.colorItem!!)
                // total duration in whole minutes, rounded up
                val minutes = ceil(viewModel.colorItem!!.colorAttribute.totalDuration / 1000f / 60).toInt()
                return ColorDialogUiState(waterMark = checked, playTime = minutes)
            }

            1 -> {
                // p1 must be a ColorDialogUiState, and copy keeps all of its other fields.
                return (p1 as ColorDialogUiState).copy(
                    state = RenderMode.LoadSuccess,
                    colorData = viewModel.palette
                )
            }

            else -> {
                val callback = WatermarkSelectionListener(viewModel, 0)
                // The loader is created on first use, so later listeners are added to the same
                // list.
                if (RewardedSceneManager.adLoader == null) {
                    RewardedSceneManager.adLoader = AdLoader2()
                }
                RewardedSceneManager.adLoader?.listeners?.add(callback)
                // The disposer receives the same callback instance that was added to the
                // listeners.
                return EffectDisposer(callback, 0)
            }
        }
    }
}
