/*
 * Two helpers bring Compose state in line with the current stage and UI state. syncRenderState
 * turns selection on and installs a CategoryState pointer handler only for the RenderSuccess and
 * ColorFinished stages; any other stage sets the error flag. syncSelectedGroup copies the UI
 * state's selected group into the tracked item, its progress and the listener's region.
 */
package app.colordetail

import compose.ui.SelectionState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.colorcache.ListenerProxy
import app.coloring.state.ColorRegionTracker
import pelnoRia.ColorUiState
import pelnoRia.CoroutineDispatcherHolder
import drawable.DrawableAdapter

fun syncRenderState(
    stage: CoroutineDispatcherHolder,
    config: SelectionState,
    errorMsg: MutableState<Boolean?>,
    onSync: () -> Unit
) {
    when (stage) {
        CoroutineDispatcherHolder.RenderSuccess, CoroutineDispatcherHolder.ColorFinished -> {
            // The handler wraps onSync and the error state with mode 1, and it replaces any
            // previous pointerBlock.
            val callback = CategoryState(onSync, errorMsg, 1)
            config.selected.value = true
            config.pointerBlock = callback
        }

        else -> {
            errorMsg.value = true
        }
    }
}
fun syncSelectedGroup(
    currentSelectedItem: MutableState<ColorRegionTracker?>,
    currentProgress: MutableIntState,
    listener: ListenerProxy,
    colorUiState: MutableState<ColorUiState>,
) {
    // It acts only when groups exist, nothing is tracked yet and a group is selected, so an
    // existing tracked selection is never overwritten.
    if (colorUiState.value.groupList.isNotEmpty() &&
        currentSelectedItem.value == null &&
        colorUiState.value.selectedGroupItem != null
    ) {
        currentSelectedItem.value = colorUiState.value.selectedGroupItem

        // Progress falls back to 0 when the selected group has no percent.
        currentProgress.intValue =
            colorUiState.value.selectedGroupItem?.percent ?: 0
        listener.updateRegion(
            colorUiState.value.selectedGroupItem!!.groupIndex,
            !DrawableAdapter.remapState()
        )
    }

}
