/*
 * Lets the user pick one of four ShadowType options from a bottom modal panel of circular tiles.
 * ConfirmTypeDialog keeps its open state in the caller's MutableState and hosts TypeSelector
 * inside AnimatedModalPanel. TypeSelector holds no state: it borders the tile that matches the
 * type it is given and reports taps through its callback. A tap records the type, passes it to
 * onConfirmClick and then clears showDialog, so picking a tile both confirms and closes.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.compose.clickable.clickableDefault
import app.coloring.state.ShadowType
import app.ui.animation.AnimatedModalPanel
import app.ui.animation.DialogTransitionType
import app.ui.animation.SwipeSettings
import app.ui.theme.AppTheme

// ShadowType Confirmation Dialog
@Composable
fun ConfirmTypeDialog(
    selectedType: ShadowType,
    showDialog: MutableState<Boolean>,
    onConfirmClick: (ShadowType) -> Unit
) {
    if (showDialog.value) {
        // This starts false, so the panel first composes hidden and then switches to shown.
        // Because it lives inside the if, it is false again each time the dialog reopens.
        val visible = remember { mutableStateOf(false) }
        // This is taken from selectedType only when the dialog enters composition, so later
        // changes to selectedType while the dialog stays open are ignored.
        val tempType = remember { mutableStateOf(selectedType) }
        // Show the panel once the dialog has entered the composition (the panel composes its
        // content only while shown)
        LaunchedEffect(Unit) { visible.value = true }

        // Dismissing only clears showDialog, which removes this whole branch; no type is reported
        // in that case.
        AnimatedModalPanel(
            visible = visible.value,
            onDismiss = { showDialog.value = false },
            properties = SwipeSettings(direction = DialogTransitionType.BOTTOM, enabled = false),
            modifier = Modifier.fillMaxWidth().background(
                AppTheme.AppColors.pinkSoft,
                shape = RoundedCornerShape(
                    topStart = AppDimens.cornerRadius,
                    topEnd = AppDimens.cornerRadius
                )
            )
        ) {
            TypeSelector(
                type = tempType.value,
                modifier = Modifier,
            ) { type ->
                tempType.value = type
                // The caller gets the chosen type before the dialog closes.
                onConfirmClick(type)
                // With the flag cleared, the if branch leaves composition and the remembered state
                // above is dropped.
                showDialog.value = false
            }
        }
    }
}

@Composable
fun TypeSelector(
    type: ShadowType,
    modifier: Modifier,
    onTypeClick: (ShadowType) -> Unit
) {
    // The given modifier goes to each tile, not to the Row. The Row always fills the width and
    // spaces the four tiles evenly.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val recShape = CircleShape
        // The clip comes first, so the border and click indication are kept to the circle. The
        // trailing 8dp padding insets the content, so a 76dp tile shows a 60dp picture inside its
        // border. If type matches none of the four values, every tile keeps the unselected border.
        Box(
            modifier = modifier
                .clip(recShape)
                .border(
                    3.dp,
                    if (type == ShadowType.MOSAIC_BLUE) AppTheme.AppColors.borderSelected
                    else AppTheme.AppColors.borderUnselected,
                    recShape
                )
                .size(76.dp)
                .clickableDefault(onClick = { onTypeClick.invoke(ShadowType.MOSAIC_BLUE) })
                .padding(8.dp)
        ) {
            // The content is clipped again because the padding sits inside the outer clip.
            ShadowImage(
                modifier = Modifier.fillMaxSize().clip(recShape),
                assetImageFilePath = "drawable/shadow_mosaic_blue",
                0
            )
        }
        Box(
            modifier = modifier
                .clip(recShape)
                .border(
                    3.dp,
                    if (type == ShadowType.MOSAIC_GREY) AppTheme.AppColors.borderSelected
                    else AppTheme.AppColors.borderUnselected,
                    recShape
                )
                .size(76.dp)
                .clickableDefault(onClick = { onTypeClick.invoke(ShadowType.MOSAIC_GREY) })
                .padding(8.dp)
        ) {
            ShadowImage(
                modifier = Modifier.fillMaxSize().clip(recShape),
                assetImageFilePath = "drawable/shadow_mosaic_grey",
                0
            )
        }
        Box(
            modifier = modifier
                .clip(recShape)
                .border(
                    3.dp,
                    if (type == ShadowType.COLOR_BLUR) AppTheme.AppColors.borderSelected
                    else AppTheme.AppColors.borderUnselected,
                    recShape
                )
                .size(76.dp)
                .clickableDefault(onClick = { onTypeClick.invoke(ShadowType.COLOR_BLUR) })
                .padding(8.dp)
        ) {

            // Colour tiles have no image. The clip makes this fixed-colour fill circular, so
            // RectangleShape fills only the clipped area.
            Spacer(
                modifier = Modifier.fillMaxSize().clip(recShape).background(Color(0xFFCEE4F5), RectangleShape)
            )
        }
        Box(modifier = modifier
            .clip(recShape)
            .border(
                3.dp,
                if (type == ShadowType.COLOR_GREY) AppTheme.AppColors.borderSelected
                else AppTheme.AppColors.borderUnselected,
                recShape)
            .size(76.dp)
            .clickableDefault(onClick = { onTypeClick.invoke(ShadowType.COLOR_GREY) })
            .padding(8.dp)
        ) {

            // The four tiles repeat the same size, border and padding values, so each one must be
            // edited to keep them alike.
            Spacer(
                modifier = Modifier.fillMaxSize().clip(recShape).background(Color(0xFFD0D0D0), RectangleShape)
            )
        }
    }
}
