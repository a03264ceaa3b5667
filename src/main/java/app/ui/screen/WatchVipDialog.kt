/*
 * Shows a bottom-anchored modal that offers two choices, watching ads or going VIP, while the
 * caller's showDialog flag is true. A locally remembered visibleState drives the panel's
 * animation. It is set true after the first composition and set false by the close icon, which
 * leaves clearing showDialog to the panel's onDismiss. The two action buttons instead clear
 * showDialog themselves and then call their callback, so the whole panel leaves composition in
 * that same step. The layout is one centered column holding the close icon, image, message, both
 * buttons and a bottom spacer.
 */
package app.ui.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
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
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import app.compose.clickable.clickableWithDelay
import app.resources.strings.Res
import app.resources.strings.ic_close
import app.resources.strings.img_watch_vip
import app.resources.strings.watch_vip_message
import app.ui.animation.AnimatedModalPanel
import app.ui.animation.DialogTransitionType
import app.ui.animation.SwipeSettings
import compose.ui.ContentButton
import compose.ui.ToggleContainer
import app.ui.dimens.AppSpacing
import app.ui.dimens.scaledDp
import app.ui.theme.AppTheme
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

//region start UI Dialogs (POPUP)
@Composable
fun rememberShowWatchVipDialog(
    showDialog: MutableState<Boolean>,
    onWatchClick: () -> Unit,
    onVipClick: () -> Unit
) {
    if (showDialog.value) {
        // This state exists only while showDialog is true; when the flag drops, it is forgotten,
        // so the next opening starts hidden again.
        val visibleState = remember { mutableStateOf(false) }
        // Shown once composed, so the panel animates in from hidden.
        LaunchedEffect(Unit) { visibleState.value = true }
        AnimatedModalPanel(
            visible = visibleState.value,
            onDismiss = { showDialog.value = false },
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = AppTheme.AppColors.pinkSoft,
                    shape = RoundedCornerShape(topStart = AppSpacing.dialogCorner, topEnd = AppSpacing.dialogCorner)
                ),
            properties = SwipeSettings(direction = DialogTransitionType.BOTTOM, enabled = false)
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // The icon is aligned to the column's end even though the column centers its
                // children, so it sits at the trailing edge, inset by AppSpacing.medium from the
                // top and end.
                Icon(
                    painter = painterResource(Res.drawable.ic_close),
                    contentDescription = null,
                    tint = Color(0x80333333),
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(
                            top = AppSpacing.medium,
                            end = AppSpacing.medium
                        )
                        .size(AppSpacing.closeIconSize)
                        .clickableWithDelay(onClick = {
                            visibleState.value = false
                        }),
                )

                // The image is cropped to fill a fixed square of 130 scaled units and sits 8 units
                // below the close icon.
                Image(
                    painter = painterResource(Res.drawable.img_watch_vip),
                    contentDescription = null,
                    modifier = Modifier.padding(top = scaledDp(8)).size(scaledDp(130)),
                    contentScale = ContentScale.Crop
                )

                Text(
                    text = stringResource(Res.string.watch_vip_message),
                    modifier = Modifier.padding(top = scaledDp(12)),
                    style = AppTheme.titleMedium
                )

                // showDialog is cleared before onWatchClick is invoked, so the callback runs with
                // the dialog already marked closed. visibleState is not touched here, so no hide
                // step runs through it first.
                ToggleContainer(
                    onClick = {
                        showDialog.value = false
                        onWatchClick.invoke()
                    },
                    modifier = Modifier.semantics {
                        // The top padding comes before size in the chain, so the button keeps its
                        // full 304 by 52 size and the 37-unit gap is added above it, making an
                        // 89-unit-tall slot.
                        role = Role.Button
                    }.padding(
                        top = scaledDp(37)
                    ).size(
                        width = scaledDp(304f),
                        height = scaledDp(52f)
                    )
                ) {
                    Text(text = "Watch Ads")
                }

                // This button follows the same order as the watch button: showDialog is cleared
                // first, then onVipClick runs. Its 10-unit top gap places it just below the first
                // button.
                ContentButton(
                    onClick = {
                        showDialog.value = false
                        onVipClick.invoke()
                    },
                    modifier = Modifier.semantics {
                        role = Role.Button
                    }.padding(
                        top = scaledDp(10)
                    ).size(
                        width = scaledDp(304f),
                        height = scaledDp(52f)
                    )
                ) {
                    // The given call has no label; a word so the button says what it does.
                    Text(text = "VIP")
                }

                // Adds 24 scaled units of empty space below the VIP button, inside the panel's
                // background.
                Spacer(modifier = Modifier.height(scaledDp(24)))
            }
        }
    }
}
//endregion end UI Dialogs (POPUP)
