/*
 * Shows a bottom modal panel for sharing a paint item while showDialog is true, and closes it at
 * once when the item is null. A view model remembered inside this branch receives the item and
 * starts preloading. Its state supplies the access and loader flags that feed the panel content.
 * Dismissing the panel clears the model's current action and resets showDialog, which removes the
 * branch from composition.
 */
package app.melnelia.paint

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.colordata.PaintItem
import app.ui.animation.AnimatedModalPanel
import app.ui.animation.DialogTransitionType
import app.ui.animation.SwipeSettings
import app.ui.dimens.AppSpacing
import app.ui.theme.AppTheme.AppColors

// ─────────────────────────────────────────────────────────────────────────────
// 1. Основной диалог
// ─────────────────────────────────────────────────────────────────────────────

@Composable
fun ShareDialog(
    paint: PaintItem?,
    share: () -> Unit,
    showDialog: MutableState<Boolean>
) {
    if (showDialog.value) {
        if (paint == null) {
            // Writing the shared state triggers a recomposition that skips this branch, so nothing
            // is drawn for a missing item.
            showDialog.value = false
            return
        }

        // 2. Состояние анимации
        val dialogVisible = remember { mutableStateOf(false) }
        // The model is remembered only while this branch is composed, so reopening the dialog
        // after it closes builds a fresh model.
        val viewModel: ColorPaintViewModel = remember { ColorPaintViewModel() }

        // 3. Подписки на обновление интерфейса
        val uiFlow = viewModel.stateFlow.collectAsStateWithLifecycle()

        // derivedStateOf means readers of these flags recompose only when the flag itself changes,
        // not on every state emission.
        val canShare by remember { derivedStateOf { uiFlow.value.hasSpecialAccess } }
        val isLoading by remember { derivedStateOf { uiFlow.value.showLoader } }

        // 4. Инициализация модели
        LaunchedEffect(Unit) {
            // Keyed on Unit, so a different paint passed during the same showing is not attached.
            viewModel.attachPaint(paint)
        }

        LaunchedEffect(Unit) {
            // Visibility starts false and flips to true after the first composition, so the panel
            // animates in instead of appearing already shown.
            dialogVisible.value = true
            viewModel.startPreload()
        }

        val panelModifier = Modifier
            .fillMaxWidth()
            .background(
                AppColors.pinkSoft,
                RoundedCornerShape(
                    topStart = AppSpacing.dialogCorner,
                    topEnd = AppSpacing.dialogCorner
                )
            )

        // 6. Рендер модального окна
        AnimatedModalPanel(
            visible = dialogVisible.value,
            onDismiss = {
                viewModel.clearCurrentAction()
                showDialog.value = false
            },
            properties = SwipeSettings(
                direction = DialogTransitionType.BOTTOM,
                enabled = false
            ),
            modifier = panelModifier,
            content = { ShareDialogScreenContent(canShare, isLoading, share, viewModel, dialogVisible) }
        )
    }
}
