/*
 * Holds the hint-reward UI state for the bottom navigation and turns intents into state changes
 * and one-off UI events. Its starting values are read from BribeNex. Two HintCollector coroutines,
 * started at construction, feed changes back through accept. A reward show writes BribeNex, then
 * publishes state and a GainShowAlt event. A hide clears visibility and sends GainHide, and an
 * update changes only the displayed paid count.
 */
package app.bribenex

import analytics.stats.PaintAnalytics
import app.callback.ShareViewModel
import app.gain.GainHide
import app.gain.GainHideAlt
import app.gain.GainShow
import app.gain.GainShowAlt
import app.gain.GainUiState
import app.gain.GainUpdate
import iLllIi1LIi.AdDataMapper

class BottomNavViewModel : ShareViewModel<GainUiState>() {

    init {
        // Two collectors are started, indexed 0 and 1, and each is given this view model.
        launchSafely { HintCollector(this, 0).collectHints() }
        launchSafely { HintCollector(this, 1).collectHints() }
    }

    override fun initialState(): GainUiState {
        val totalHints = BribeNex.getTotalHints()
        val payedHints = BribeNex.getTotalHints()
        val hasNoConsumed = BribeNex.getConsumeTips2() == 0
        return GainUiState(totalHints, payedHints, false, hasNoConsumed)
    }

    /** Applies a state change from the hint flows' collectors (ValueCollector). */
    fun accept(change: (GainUiState) -> Any?) {
        // The cast is unchecked at compile time, so a change lambda that returns anything other
        // than a GainUiState throws ClassCastException inside updateState.
        updateState { change(it) as GainUiState }
    }

    fun handleIntent(intent: AdDataMapper) {
        when (intent) {
            is GainShow -> {
                val payload = intent.data
                // Hint total before the reward is added
                val currentHintCount = BribeNex.getTotalHints()

                val gainedAmount = payload.type.amount
                PaintAnalytics.reportPropertyReward(payload.type.clientType)
                // The reward is written to BribeNex before updateState runs, so the total read
                // inside the update comes after the write. For example, a stored payedTips2 of 2
                // and an amount of 3 give 5.
                val newPayedTotal = BribeNex.payedTips2 + gainedAmount

                BribeNex.payedTips2 = newPayedTotal
                BribeNex.pushTotalHints()
                BribeNex.payedTips2


                updateState { oldState ->
                    val latestTotal = BribeNex.getTotalHints()

                    val hasNoConsumed = BribeNex.getConsumeTips2() == 0

                    // payedHints carries the total captured before the reward and totalHints the
                    // total read after it, so the published state holds both counts.
                    GainUiState(
                        totalHints = latestTotal,
                        payedHints = currentHintCount,
                        visible = true,
                        hasNoConsumed = hasNoConsumed,
                    )
                }

                sendUiEvent(GainShowAlt(payload))
            }

            is GainHideAlt -> {
                updateState { it.copy(visible = false) }

                sendUiEvent(GainHide(intent.data))
            }

            is GainUpdate -> {
                val value = intent.payload
                // Changes the displayed count only; BribeNex is not written. For example, 5 plus
                // a payload of 3 gives 8.
                updateState {
                    it.copy(
                        payedHints = it.payedHints + value,
                    )
                }
            }
        }
    }
}
