/*
 * Shows the picture picked in MainNavigator.selectedDetail through a ColorDetailViewModel kept per
 * paintId, whose stateFlow decides what the middle area shows: the picture, a retry button or a
 * spinner. Loading starts once per view model, and the retry button runs it again. Each icon only
 * sets a MutableState flag, and the dialog composables at the end read those flags and call
 * QuitDialogClickAction on the same view model and picture. For as long as the screen is composed,
 * a reward listener stays in the shared rewarded loader's list, so a reward reaches this view
 * model.
 */
package SyroRel

import TelvoTec.RenderMode
import ads.events.AdLoader2
import ads.events.RewardedSceneManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ads.actions.EffectDisposer
import app.ads.actions.WatermarkSelectionListener
import app.colorcache.ColorCacheStore
import app.colorgame.stats.ColoringCapture
import app.coloring.state.ColoringState
import app.melnelia.paint.ShareDialog
import app.resources.strings.AdHolder
import app.resources.strings.CategoryState
import app.resources.strings.DrawableSupplier
import app.resources.strings.Res
import app.resources.strings.ic_back
import app.resources.strings.retry
import app.ui.screen.rememberShowConfirmDialog
import app.ui.screen.rememberShowWatchVipDialog
import app.ui.screen.showConfirmDialog
import com.melnelia.shared.main.MainNavigator
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * The Completed route on [ColorDetailViewModel] (QuitDialog's body, ColorDetailComposition, is not in
 * the tree): the finished picture, the watermark icon for free users opening the watch-ad-or-VIP
 * dialog, the share sheet (share, save), colour again, delete, and back through the "quit_paint" scene.
 */
@Composable
fun CompletedScreen() {
    // With no picture selected the screen draws nothing, and no view model, effect or dialog below
    // is created.
    val paintItem = MainNavigator.selectedDetail ?: return
    // The key makes each picture get its own view model, and the factory is used only when none
    // exists yet for that key.
    val viewModel = viewModel<ColorDetailViewModel>(key = paintItem.paintId, factory = ColorDetailViewModelFactory(paintItem))
    // Each state update from the view model recomposes the screen through ui.
    val ui by viewModel.stateFlow.collectAsState()
    // These flags open the dialogs at the end of the screen, and the icons only set them to true.
    val showWatchVip = remember { mutableStateOf(false) }
    val showRetry = remember { mutableStateOf(false) }
    val showDelete = remember { mutableStateOf(false) }
    val showShare = remember { mutableStateOf(false) }
    // This scope belongs to the composition, so a reload started by the retry button is cancelled
    // when the screen leaves.
    val scope = rememberCoroutineScope()

    // a finished picture without its files on the device is downloaded
    LaunchedEffect(viewModel) { viewModel.loadDetail(true) }
    // the reward of the "watermark" ad takes the watermark away while the screen is shown
    DisposableEffect(viewModel) {
        val listener = WatermarkSelectionListener(viewModel, 1)
        // The shared loader is created on first need, so the listener always has a list to join.
        if (RewardedSceneManager.adLoader == null) RewardedSceneManager.adLoader = AdLoader2()
        RewardedSceneManager.adLoader?.listeners?.add(listener)
        val disposer = EffectDisposer(listener, 0)
        onDispose { disposer.dispose() }
    }
    // System back goes through the same scene as the back icon, so navigateBack runs after the
    // interstitial closes, or at once when none is shown.
    BackHandler { RewardedSceneManager.launchScene("quit_paint", { MainNavigator.navigateBack() }, 2) }

    Column(modifier = Modifier.fillMaxSize().background(androidx.compose.ui.graphics.Color.White).testTag("completed")) {
        Row(modifier = Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(Res.drawable.ic_back, "back") {
                RewardedSceneManager.launchScene("quit_paint", { MainNavigator.navigateBack() }, 2)
            }
        }
        Box(modifier = Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.Center) {
            val model = ui.colorData
            when {
                // Both must hold, so a RenderSuccess without colorData still shows the spinner.
                model != null && ui.state == RenderMode.RenderSuccess -> {
                    CompletedPicture(paintItem.paintId, model)
                    // waterMark is set from ColorGameStats.shouldShowWaterMark when the picture
                    // loads, and RemoveWaterMark clears it.
                    if (ui.waterMark) {
                        Box(modifier = Modifier.align(Alignment.BottomStart).padding(16.dp)) {
                            Icon(CategoryState(20)(), "watermark") { showWatchVip.value = true }
                        }
                    }
                }

                // loadDetail returns at once while a load is running, so repeated taps start no
                // second download.
                ui.state == RenderMode.RenderError ->
                    TextButton(onClick = { scope.launch { viewModel.loadDetail(true) } }) {
                        Text(stringResource(Res.string.retry))
                    }

                else -> CircularProgressIndicator()
            }
        }
        // The action row appears only after a successful render, so colour again, delete and share
        // cannot be asked for before the picture exists.
        if (ui.state == RenderMode.RenderSuccess) {
            Row(modifier = Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
                Icon(DrawableSupplier(18)(), "colour again") { showRetry.value = true }
                Icon(DrawableSupplier(17)(), "delete") { showDelete.value = true }
                Icon(AdHolder(4)() as DrawableResource, "share") { showShare.value = true }
            }
        }
    }
    // colour again and delete ask first (as QuitDialog does)
    rememberShowConfirmDialog(showRetry, QuitDialogClickAction(viewModel, paintItem, 0)::invoke)
    showConfirmDialog(showDelete, QuitDialogClickAction(viewModel, paintItem, 1)::invoke)
    // one dialog offers both: case 2 watches the "watermark" ad, the two-argument action opens VIP
    rememberShowWatchVipDialog(
        showWatchVip,
        QuitDialogClickAction(viewModel, paintItem, 2)::invoke,
        QuitDialogClickAction(paintItem, viewModel)::invoke
    )
    // the share sheet shares the picture as it opens and offers saving it and its timelapse
    ShareDialog(paintItem, {}, showShare)
}

/**
 * Every tappable icon here is a 48 dp clickable image, and its label serves as the content
 * description.
 */
@Composable
private fun Icon(icon: DrawableResource, label: String, onClick: () -> Unit) {
    Image(
        painter = painterResource(icon),
        contentDescription = label,
        modifier = Modifier.size(48.dp).clickable(onClick = onClick)
    )
}

/** completed.png as colouring saved it, else the picture drawn from its region map and fills. */
@Composable
private fun CompletedPicture(paintId: String, model: ColoringState) {
    // The decode runs again when paintId or model changes, and it starts from null.
    val picture by produceState<Bitmap?>(null, paintId, model) {
        value = withContext(Dispatchers.IO) {
            val completed = File(ColorCacheStore.completedImagePath(paintId))
            // When no completed.png exists, the picture is drawn from the region map; if
            // readRegions gives null, the picture stays null.
            if (completed.isFile) completed.inputStream().use { BitmapFactory.decodeStream(it) }
            else ColoringCapture.readRegions(paintId)?.let { ColoringCapture.render(it, model) }
        }
    }
    // Until decoding finishes, or when it fails, nothing is drawn, and since the state is already
    // RenderSuccess no spinner shows either.
    val bitmap = picture ?: return
    Image(
        bitmap = bitmap.asImageBitmap(),
        contentDescription = null,
        contentScale = ContentScale.Fit,
        modifier = Modifier.fillMaxSize().testTag("picture")
    )
}
