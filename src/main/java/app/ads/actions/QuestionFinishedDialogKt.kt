/*
 * Shows a success bottom sheet after the finished flag turns on. The flag passes through a
 * launched effect into showSuccessDialog, and only then is the sheet branch composed. That branch
 * gets a DeepLinkRouter view model from the current store owner and turns its state flow into
 * derived phases for the sheet content. The confirm, second-confirm, VIP and share dialogs each
 * keep their own boolean state. That state is handed both to SheetContent and to the matching
 * dialog call, so the sheet can open them.
 */
package app.ads.actions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.colorcache.rememberShadowController
import app.colordata.PaintItem
import app.melnelia.paint.ShareDialog
import app.ui.animation.AnimatedModalPanel
import app.ui.animation.DialogTransitionType3
import app.ui.animation.SwipeSettings
import app.ui.dimension.sheetCornerRadius
import app.ui.screen.actions.showConfirmDialog
import app.ui.screen.actions.showSecondConfirmDialog
import app.ui.screen.actions.showWatchVipDialog
import app.colordetail.StateValueGetter
import app.ui.theme.AppColors

@Composable
fun QuestionFinishedDialog(
    showFinishedDialog: MutableState<Boolean>,
    colorDetail: () -> PaintItem?
) {
    // rememberSaveable keeps this flag across configuration changes, while showSuccessDialog and
    // the states below reset.
    var hasShowFinishedDialog = rememberSaveable { mutableStateOf(false) }
    val showSuccessDialog = remember { mutableStateOf(false) }
    val finishedDialogShown = showFinishedDialog.value

    // Keyed on the current flag value, so the effect runs again each time showFinishedDialog
    // flips, and it is handed all three flags to update.
    LaunchedEffect(
        finishedDialogShown,
        DrawStateLambda(showFinishedDialog, showSuccessDialog, hasShowFinishedDialog, null, 1)
    )

    if (showSuccessDialog.value) {
        // A missing paint item closes the request and composes nothing. Once the branch is
        // composed, paintItem is remembered, so later null results from colorDetail are not read.
        if (colorDetail() == null) {
            showFinishedDialog.value = false
            return
        }
        // Keeps the flag as it was when this branch was first composed.
        val initiallyShown = remember { hasShowFinishedDialog.value }
        // The !! cannot fail on first composition because a null result returned just above.
        val paintItem = remember { colorDetail()!! }

        val showSuccess2Dialog = remember { mutableStateOf(false) }
        val confirmDialogVisible = remember { mutableStateOf(false) }
        val isWaiting = remember { mutableStateOf(false) }
        val retrySuccess = remember { mutableStateOf(false) }
        val retryCooldown = remember { mutableStateOf(false) }
        val shareDialogVisible = remember { mutableStateOf(false) }

        // This object is registered below as the creation initializer for DeepLinkRouter.
        val routerInitializer = BackHandlerCallback(2)

        val owner = LocalViewModelStoreOwner.current
        // A view model needs a store owner to be scoped to, so composing this branch without one
        // throws.
        owner ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val factoryBuilder = InitializerViewModelFactoryBuilder()
        factoryBuilder.addInitializer(DeepLinkRouter::class, routerInitializer)
        // With a null key, repeated calls for the same owner and class return the same
        // DeepLinkRouter instance instead of creating a new one.
        val router = viewModel<DeepLinkRouter>(
            viewModelStoreOwner = owner,
            key = null,
            factory = factoryBuilder.build(),
            extras = if (owner is HasDefaultViewModelProviderFactory) {
                (owner as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
            } else {
                // Owners without a default factory get empty extras for the initializer.
                CreationExtras.Empty
            }
        )

        // Collection runs only while the lifecycle is at least STARTED, so phases do not update
        // while the screen is stopped.
        val loadingPhase = router.stateFlow.collectAsStateWithLifecycle()
        val shadowController = rememberShadowController()

        // derivedStateOf recomputes only when the states it reads change, so both phases follow
        // loadingPhase alone.
        val paintPhase = remember { derivedStateOf(FlowUtils(paintItem, loadingPhase, 1)) }
        val phaseValue = remember { derivedStateOf(StateValueGetter(loadingPhase, 5)) }

        // Both launched effects are keyed on Unit, so each runs once per entry into this branch.
        LaunchedEffect(Unit, ColorIndexItemContent(paintItem, router, initiallyShown, hasShowFinishedDialog, null))
        LaunchedEffect(Unit, QuestionManager(router, shadowController, paintItem, showSuccess2Dialog, null, 1))
        // Keyed on Unit, its cleanup runs when the success branch leaves composition.
        DisposableEffect(Unit, RouterDisposeEffect(router, 2))

        AnimatedModalPanel(
            visible = showSuccess2Dialog.value,
            onDismiss = SheetDismissAction(showFinishedDialog, router, 1),
            settings = initiallyShown.let {
                val sheetType3 = DialogTransitionType3.BOTTOM
                SwipeSettings(sheetType3, it, 3799)
            },
            modifier = Modifier.fillMaxWidth().background(
                AppColors.pinkSoft,
                RoundedCornerShape(topStart = sheetCornerRadius(), topEnd = sheetCornerRadius())
            ),
            SheetContent(
                router,
                confirmDialogVisible,
                isWaiting,
                showSuccess2Dialog,
                paintItem,
                shadowController,
                paintPhase,
                phaseValue,
                loadingPhase,
                retrySuccess,
                retryCooldown,
                shareDialogVisible
            )
        )

        showConfirmDialog(confirmDialogVisible, DialogAction(router, paintItem, 2))
        showSecondConfirmDialog(isWaiting, DialogAction(router, paintItem, 3))
        showWatchVipDialog(retrySuccess, DialogAction(router, paintItem, 4), DialogAction(paintItem, router))
        // The share callback sets retryCooldown, which SheetContent also reads.
        ShareDialog(paintItem, { retryCooldown.value = true }, shareDialogVisible)
    } else {
        return
    }
}
