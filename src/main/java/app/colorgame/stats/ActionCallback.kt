package app.colorgame.stats

import app.coloring.state.ColorRegionTracker
import pelnoRia.ColorUiState
import pelnoRia.SelectGroup
import app.bribenex.HintDialogFactory
import kotlin.Unit

class ActionCallback(
    val viewModel: ColorPaletteViewModel,
    val kind: Int
) : (Any) -> Any {

    // kind 0 forwards a selected region to the view model; any other kind maps the UI state to one with a fresh dialog event
    override fun invoke(value: Any): Any {
        return when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val event = value as ColorRegionTracker
                // Kind 0 returns Unit. A value that is not a ColorRegionTracker throws
                // ClassCastException before any intent reaches the view model.
                viewModel.handleIntent(SelectGroup(event))
                Unit
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val event = value as ColorUiState
                // Only dialogEvent is replaced, and all other fields come from the incoming state.
                event.copy(dialogEvent = HintDialogFactory.buildDialogEvent(
                    viewModel.paletteModel, viewModel.repeatHintShown))
            }
        }
    }
}
