/*
 * Suspends the caller while it feeds every emission of the view model's flowScope to a
 * TipScrollCollector. That collector gets the scheduler, the list state and all the UI state
 * holders passed in here.
 */
package app.colorgame.stats

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.colorcache.ListenerProxy
import app.colordetail.TipScheduler

// Collects the view model's tip flow; the collection never completes.
suspend fun scrollToTip
(
    viewModel: ColorPaletteViewModel,
    tipsAnimView: ListenerProxy,
    hasTipsFlow: MutableState<Boolean>,
    selectedClosetId: MutableIntState,
    animController: TipScheduler,
    animCount: MutableState<Int>,
    errFlow: List<String>,
    listState: LazyListState,
    selectedTipId: MutableState<Int>,
    tipState: MutableState<Boolean>,
    stripHalf: Float,
    shimmerAnimI: MutableState<Boolean>
)
{
    // The arguments go in a different order from this function's parameters, with viewModel passed
    // eighth, so keep them matched to the collector's constructor.
    viewModel.flowScope.collect
    (
        TipScrollCollector(tipsAnimView, hasTipsFlow, selectedClosetId, animController, animCount, errFlow, listState, viewModel, selectedTipId, tipState, stripHalf, shimmerAnimI)
    )
}
