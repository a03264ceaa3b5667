/*
 * Turns ad callback events into UI effects. Specific strings passed to onAdLoaded become GainShow
 * intents on the bottom navigation view model, while failure and close toggle a shared visibility
 * flag.
 */
package app.colorgame.stats

import androidx.compose.runtime.MutableState
import ads.events.AdCallbacks
import app.colordata.PaintItem
import app.colordb.open.ColorAttributeManager
import app.bribenex.BottomNavViewModel
import app.gain.GainShow
import app.hints.HintCounters
import app.garriria.GarriRiaData

class HintEventHandler(
    val visibleState: MutableState<Boolean>,
    val eventSink: BottomNavViewModel,
    val colorAttributeSource: PaintItem
) : AdCallbacks() {

    /**
     * Each recognized value sends exactly one GainShow and returns, while null or any other string
     * does nothing.
     */
    override fun onAdLoaded(value: String?) {
        val event = value == "hint_popped"
        val viewModel = eventSink
        if (event) {
            val gainData = GarriRiaData(HintCounters.Popup)
            val gainEvent = GainShow(gainData)
            viewModel.handleIntent(gainEvent)
            return
        }
        // A gift first marks the paint item's color attribute as received and saves it, and only
        // then shows the gift gain.
        if (value == "ngift") {
            val colorAttribute = colorAttributeSource.colorAttribute
            colorAttribute.receivedGift = true
            ColorAttributeManager.saveColorAttribute(colorAttribute)
            val gainData = GarriRiaData(HintCounters.Gift)
            val gainEvent = GainShow(gainData)
            viewModel.handleIntent(gainEvent)
            return
        }
        if (value == "hint_zoomIn") {
            val gainData = GarriRiaData(HintCounters.Zoom)
            val gainEvent = GainShow(gainData)
            viewModel.handleIntent(gainEvent)
        }
    }

    /**
     * A failed ad hides the shared flag and a closed ad sets it back to visible.
     */
    override fun onAdFailed() {
        visibleState.value = false
    }

    override fun onAdClosed() {
        visibleState.value = true
    }
}
