/*
 * While showDialog is true, the composable pins the selected PaintItem and creates a
 * ColorPaintViewModel. It derives the item's status and busy flag from the view model's collected
 * state. One launched effect forwards EditorAction events to a DialogEventCollector, which drives
 * the navigator and opens the sheet, and a second effect sends LoadData. Closing the sheet ends
 * the dialog and sends Clear, and the continue and finished confirm dialogs call the matching view
 * model method before ending it.
 */
package app.ads.actions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import TelvoTec.Clear
import TelvoTec.EditorAction
import TelvoTec.LoadData
import app.colorcache.rememberListenerProxy
import app.colordata.PaintItem
import app.ui.animation.AnimatedModalPanel
import app.ui.animation.DialogTransitionType
import app.ui.animation.SwipeSettings
import app.ui.dimens.AppSpacing
import app.ui.screen.rememberShowConfirmDialog
import app.ui.theme.AppTheme
import kotlinx.coroutines.flow.filterIsInstance

/**
 * Shows the bottom sheet for the selected color together with its
 * continue and finished confirm dialogs.
 */
@Composable
fun showColorDetailDialog(
    colorDetail: () -> PaintItem?,
    showDialog: MutableState<Boolean>
) {
    if (showDialog.value) {
        // Nothing selected: close the dialog instead of showing it
        if (colorDetail() == null) {
            showDialog.value = false
            return
        }
        // remember keeps the first value, so the sheet stays on this item even if colorDetail
        // later returns another one. The null check above makes the non-null assertion hold on
        // first composition.
        val colorItem = remember { colorDetail()!! }

        // The sheet starts hidden. The collector shows it only by setting this flag on an
        // OpenDetailAction or ShowDialogAction event.
        val showSheet = remember { mutableStateOf(false) }
        val showContinueDialog = remember { mutableStateOf(false) }
        val showFinishedDialog = remember { mutableStateOf(false) }

        val viewModel = viewModel {
            ColorPaintViewModel(
            )
        }

        val viewModelState = viewModel.stateFlow.collectAsStateWithLifecycle()
        val navigator = rememberListenerProxy()
        // derivedStateOf makes readers recompose only when the computed status or busy flag
        // changes, not on every state emission.
        val itemStatus = remember { derivedStateOf { viewModelState.value.statusOf(colorItem) } }
        val isBusy = remember { derivedStateOf { viewModelState.value.isBusy } }

        LaunchedEffect(Unit) {
            // Editor events drive the navigator and reopen the sheet (listening before the load
            // below sends its first one)
            viewModel.eventFlow.filterIsInstance<EditorAction>().collect(DialogEventCollector(navigator, colorItem, showSheet, 0))
        }
        LaunchedEffect(Unit) {
            // Falls back to the pinned item if the selector now returns null.
            viewModel.handleIntent(LoadData(colorDetail() ?: colorItem, true))
        }

        AnimatedModalPanel(
            showSheet.value,
            {
                // Clearing the outer flag drops this whole block from composition on the next
                // recomposition, and Clear resets the view model.
                showDialog.value = false
                viewModel.handleIntent(Clear.INSTANCE)
            },
            SwipeSettings(DialogTransitionType.BOTTOM, true),
            Modifier.fillMaxWidth().background(
                AppTheme.AppColors.pinkSoft,
                RoundedCornerShape(topStart = AppSpacing.dialogCorner, topEnd = AppSpacing.dialogCorner)
            )
        ) {
            ColorDetailSheetContent(
                viewModel,
                colorItem,
                showContinueDialog,
                showFinishedDialog,
                showSheet,
                navigator,
                itemStatus,
                isBusy,
                viewModelState
            )
        }

        // Each confirm action works on the pinned item and then closes the whole dialog.
        rememberShowConfirmDialog(showContinueDialog) {
            viewModel.continueEditing(colorItem)
            showDialog.value = false
        }
        rememberShowConfirmDialog(showFinishedDialog) {
            viewModel.finishEditing(colorItem)
            showDialog.value = false
        }
    }
}
