/*
 * Builds the in-app update prompt. UpdatePrompt lays out a fixed-size card with a stretched
 * background image, a centered title and subtitle, and two stacked buttons whose clicks go to the
 * caller's callbacks. ConfirmDialog wraps that card in an AnimatedModalPanel with a fade
 * transition. It is driven by a caller-owned showDialog flag and by a local visibility flag that
 * turns on two seconds after showDialog becomes true. The cancel path also reports a close event
 * through VersionUpdateChecker.trackDialogClose, which labels it using the checker's shared
 * isNormalUpdate flag.
 */
@file:JvmName("UpdateDialog")

package app.ui.update

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resources.strings.Res
import app.resources.strings.img_version_update_dialog_bg
import app.resources.strings.question_update
import app.resources.strings.update_now
import app.resources.strings.version_btn
import app.resources.strings.version_upgrade
import app.ui.animation.AnimatedModalPanel
import app.ui.animation.DialogTransitionType
import app.ui.animation.SwipeSettings
import app.ui.theme.AppTheme
import compose.ui.ContentButton
import compose.ui.DefaultLabelButton
import kotlinx.coroutines.delay
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

@Composable
fun UpdatePrompt(
    onConfirmClick: () -> Unit,
    onCancelClick: () -> Unit
) {
    // The card is fixed at 300 by 378 dp, so the 163 dp text offset and the bottom-anchored
    // buttons below depend on this size and on the background filling it.
    Box(
        modifier = Modifier.size(300.dp, 378.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // FillBounds stretches the background to the box without keeping its aspect ratio, so the
        // image always covers exactly 300 by 378 dp.
        Image(
            painter = painterResource(Res.drawable.img_version_update_dialog_bg),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )

        // The title block starts 163 dp from the top edge, while the buttons are placed separately
        // from the bottom. The two columns are positioned independently, so taller text does not
        // push the buttons down.
        Column(
            modifier = Modifier.fillMaxWidth().padding(top = 163.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(Res.string.update_now),
                color = Color(0xFF000000),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(4.dp))

            // An alpha byte of 0x80 renders the subtitle as roughly half-transparent black, softer
            // than the opaque title above.
            Text(
                text = stringResource(Res.string.question_update),
                color = Color(0x80000000),
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )
        }

        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The confirm button's click goes straight to onConfirmClick, which ConfirmDialog
            // wraps so that it also hides the panel.
            DefaultLabelButton(
                textRes = Res.string.version_upgrade,
                modifier = Modifier.size(
                    240.dp,
                    48.dp
                ),
                style = TextStyle(
                    color = AppTheme.AppColors.whiteOutline,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                ),
                onClick = onConfirmClick
            )

            Spacer(modifier = Modifier.height(12.dp))

            // The secondary button is built from ContentButton with its own Text child so the
            // label color can be set directly. Clicking it only invokes onCancelClick.
            ContentButton(
                modifier = Modifier.size(
                    240.dp,
                    48.dp
                ),
                onClick = onCancelClick
            ) {
                Text(
                    text = stringResource(Res.string.version_btn),
                    style = TextStyle(
                        color = Color(0xFF622A6F),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium
                    )
                )
            }
        }
    }
}

@Composable
fun ConfirmDialog(
    showDialog: MutableState<Boolean>,
    onConfirmClick: () -> Unit
) {
    if (showDialog.value) {
        // This flag is remembered inside the if, so it is dropped whenever showDialog turns false.
        // It starts again at false the next time, which restarts the delay.
        val displayHidden = remember { mutableStateOf(false) }

        // Keyed on Unit, the effect runs once each time this branch enters composition. After 2000
        // ms the panel becomes visible. If showDialog turns false first, the coroutine is
        // cancelled and nothing is shown.
        LaunchedEffect(Unit) {
            delay(2000L)
            displayHidden.value = true
        }

        // visible follows displayHidden rather than showDialog, so both click handlers hide the
        // panel by clearing displayHidden. showDialog itself is reset only in onDismiss.
        AnimatedModalPanel(
            visible = displayHidden.value,
            onDismiss = {
                showDialog.value = false
                displayHidden.value = false
            },
            properties = SwipeSettings(DialogTransitionType.FADE),
            content = {
                UpdatePrompt(
                    onConfirmClick = {
                        onConfirmClick()
                        displayHidden.value = false
                    },
                    onCancelClick = {
                        VersionUpdateChecker.trackDialogClose(false)
                        displayHidden.value = false
                    }
                )
            }
        )
    } else {
        showDialog.value = false
    }

}
