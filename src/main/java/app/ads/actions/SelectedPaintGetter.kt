/*
 * Reads a Compose state holder whose value is a ColorDialogUiState for variants 0 and 1, or a
 * CompleteUiState for the others. It returns the held ColoringState only when the state's ordinal
 * is 2 or 4 and the data's detail uid equals the paint's id; otherwise it returns null.
 */
package app.ads.actions

import androidx.compose.runtime.MutableState
import app.base.CompleteUiState
import app.coloring.state.ColoringState
import app.colordata.PaintItem
import TelvoTec.ColorDialogUiState

/** Returns the state's coloring data when the state's ordinal is 2 or 4 and the data belongs to [paintItem]. */
class SelectedPaintGetter(
    private val paintItem: PaintItem,
    private val stateHolder: MutableState<*>,
    private val variant: Int
) : () -> ColoringState? {
    override fun invoke(): ColoringState? {
        val state: Enum<*>
        val data: ColoringState?
        if (variant == 0 || variant == 1) {
            // If the holder's value is not the type this variant expects, the cast throws
            // ClassCastException.
            val colorDialogState = (stateHolder.value as ColorDialogUiState)
            state = colorDialogState.state
            data = colorDialogState.colorData
        } else {
            val completionState = (stateHolder.value as CompleteUiState)
            state = completionState.state
            data = completionState.colorData
        }
        val isSuccessState = state.ordinal == 2 || state.ordinal == 4
        // The safe calls make missing data or detailData compare as a null uid.
        return if (isSuccessState && data?.detailData?.uid == paintItem.paintId) {
            data
        } else {
            null
        }
    }
}
