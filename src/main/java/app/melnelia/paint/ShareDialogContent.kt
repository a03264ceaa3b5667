/*
 * Shows the share sheet's three actions and reacts to the view model's events. Each button sends
 * an intent through viewModel.onIntent. Results come back on viewModel.events, which a
 * LaunchedEffect collects while this composable stays in composition. A share event calls the
 * caller's share lambda, the save and share outcome events each show a message, and DismissDialog
 * hides the sheet through dialogVisible, a state the caller owns.
 */
package app.melnelia.paint

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.resources.strings.Res
import app.resources.strings.dialog_download_image
import app.resources.strings.dialog_download_video
import app.resources.strings.complete_share
import app.resources.strings.share_fail_tips
import app.resources.strings.video_save_fail
import app.resources.strings.video_save_success
import app.save.AdEventSource
import app.save.ByteReadChannel
import app.save.ShareEvent
import app.save.SplashViewModel
import app.tasks3.showMessageResource
import contract.DismissDialog
import contract.OnSaveImage
import contract.OnSaveVideo
import contract.OnShareVideo
import org.jetbrains.compose.resources.stringResource

/**
 * The share sheet's body: save the picture, save or share its timelapse, the loader while the
 * picture is being shared, and the messages of the view model's results.
 */
@Composable
fun ShareDialogScreenContent(
    canShare: Boolean,
    isLoading: Boolean,
    share: () -> Unit,
    viewModel: ColorPaintViewModel,
    dialogVisible: MutableState<Boolean>
) {
    // Keyed on viewModel, so collection restarts only when a different view model is passed, and
    // it is cancelled when the sheet leaves composition.
    LaunchedEffect(viewModel) {
        viewModel.events.collect { event ->
            when (event) {
                // share is the caller's lambda, so the sheet itself does nothing about sharing
                // beyond forwarding this event.
                ShareEvent -> share()
                AdEventSource -> showMessageResource(Res.string.share_fail_tips)
                ByteReadChannel -> showMessageResource(Res.string.video_save_success)
                SplashViewModel -> showMessageResource(Res.string.video_save_fail)
                // Writing false to the caller's state is how this body closes the sheet; it never
                // sets the state back to true.
                DismissDialog -> dialogVisible.value = false
            }
        }
    }
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp).testTag("share_sheet"),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The spinner sits above the buttons and does not disable them, so taps still send intents
        // while loading.
        if (isLoading) CircularProgressIndicator()
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            // Each button only sends an intent; the work and its result message arrive later as an
            // event in the collector above.
            TextButton(onClick = { viewModel.onIntent(OnSaveImage) }) { Text(stringResource(Res.string.dialog_download_image)) }
            TextButton(onClick = { viewModel.onIntent(OnSaveVideo) }) { Text(stringResource(Res.string.dialog_download_video)) }
            TextButton(onClick = { viewModel.onIntent(OnShareVideo) }) { Text(stringResource(Res.string.complete_share)) }
        }
    }
}
