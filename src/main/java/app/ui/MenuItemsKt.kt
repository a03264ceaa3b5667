/*
 * Three composable menu rows share one layout: a full-width 54dp Box with a white icon at the
 * start, the title 48dp in, and a trailing control at the end. toggleItem keeps its own remembered
 * on/off flag, drives an animated switch with it, and reports each tap to the caller.
 * shadowTypeItem and iconItem make the whole row a tap target with a highlight color and always
 * show a check icon. shadowTypeItem also draws a small circular preview chosen by its ShadowType.
 */
@file:JvmName("MenuItemsKt")

package app.ui

import app.compose.clickable.clickableDefault
import app.compose.clickable.clickableColor
import app.coloring.state.ShadowType
import app.resources.strings.ImageResources
import app.ui.theme.AppTheme
import compose.ui.AnimatedTextIndicator

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * A switch row whose only tap target is the switch itself, not the whole row.
 */
@Composable
fun toggleItem(
    icon: DrawableResource,
    title: StringResource,
    checked: Boolean,
    modifier: Modifier = Modifier,
    onClickItem: (Boolean) -> Unit
) {
    // remember with no key seeds the state from checked on first composition only; later
    // recompositions with a different checked keep the stored value, so after the first frame the
    // row tracks taps itself.
    var isChecked = remember { mutableStateOf(checked) }
    Box(
        modifier
            .fillMaxWidth()
            .height(AppDimens.Dimens.dp54),

    ) {
        // A null contentDescription marks the icon as decorative, and the white tint overrides the
        // drawable's own colors.
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = AppDimens.Dimens.dp16)
                .size(AppDimens.Dimens.dp24),
            tint = Color.White
        )

        // The 48dp start inset clears the icon: 16dp padding plus 24dp icon leaves an 8dp gap
        // before the text.
        Text(
            stringResource(title),

            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = AppDimens.Dimens.dp48),
            style = AppTheme.AppTypography.bodyMedium
        )

        // On a tap the callback receives the negated current value before the state flips, so from
        // false the caller gets true, then isChecked becomes true and the switch animates on.
        AnimatedTextIndicator(
            isChecked = isChecked.value,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = AppDimens.Dimens.dp16)
                .clickableDefault(onClick = {
                    onClickItem.invoke(!isChecked.value)
                    isChecked.value = !isChecked.value
                }),
            width = AppDimens.Dimens.dp46,
            height = AppDimens.Dimens.dp24,
            circleSize = AppDimens.Dimens.dp2,
            backOff = AppTheme.AppColors.whiteSoft,
            backOn = AppTheme.AppColors.whiteFaint,
            circleOn = AppTheme.AppColors.lavenderPale,
            circleOff = AppTheme.AppColors.mintGray,
            textStyle = AppTheme.AppTypography.labelSmall
        )
    }
}

/**
 * The row callback takes no argument; the type only picks the preview drawn beside the check icon.
 */
@Composable
fun shadowTypeItem(
    icon: DrawableResource,
    title: StringResource,
    type: ShadowType,
    modifier: Modifier = Modifier,
    onClickItem: () -> Unit
) {
    // Here the whole row is clickable, unlike toggleItem, and clickableColor gives the tap
    // highlight.
    Box(
        modifier
            .fillMaxWidth()
            .height(AppDimens.Dimens.dp54)
            .clickableColor(0xFFFDEDFF) { onClickItem() }
    ) {
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = AppDimens.Dimens.dp16)
                .size(AppDimens.Dimens.dp24),
            tint = Color.White
        )

        Text(
            stringResource(title),
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = AppDimens.Dimens.dp48),
            style = AppTheme.AppTypography.bodyMedium
        )

        // The check sits 16dp from the end and is 20dp wide, so it covers 36dp from the edge.
        Icon(
            painterResource(ImageResources.check),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = AppDimens.Dimens.dp16)
                .size(AppDimens.Dimens.dp20),
            tint = Color.White
        )

        // The preview's 38dp end padding leaves a 2dp gap after the check's 36dp. A 28dp circle
        // minus 4dp inner padding on each side leaves a 20dp content area inside the 2dp border.
        Box(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = AppDimens.Dimens.dp38)
                .size(AppDimens.Dimens.dp28)
                .clip(CircleShape)
                .border(AppDimens.Dimens.dp2, AppTheme.AppColors.accentTint, CircleShape)
                .padding(AppDimens.Dimens.dp4)
        ) {
            // Color types fill the circle with a flat color, while mosaic types draw an image
            // clipped to the same circle.
            when(type){
                ShadowType.COLOR_GREY, ShadowType.COLOR_BLUR -> {
                    Spacer(modifier = Modifier
                        .fillMaxSize()
                        .clip(CircleShape)
                        .background(color = when(type){
                            // COLOR_BLUR gets its own fill, and the else branch here can only be
                            // COLOR_GREY.
                            ShadowType.COLOR_BLUR -> Color(0xFFCEE4F5)
                            else -> Color(0xFFD0D0D0)
                        }, shape = RectangleShape))
                }
                ShadowType.MOSAIC_GREY, ShadowType.MOSAIC_BLUE -> {
                    // The asset path is picked per type: MOSAIC_BLUE gets the blue mosaic and the
                    // else branch, only MOSAIC_GREY here, gets the grey one.
                    ShadowImage(
                        modifier = Modifier
                            .fillMaxSize()
                            .clip(CircleShape),
                        assetImageFilePath = when(type){
                            ShadowType.MOSAIC_BLUE -> "drawable/shadow_mosaic_blue"
                            else -> "drawable/shadow_mosaic_grey"
                        },
                        placeholder = 0,
                    )
                }
            }
        }
    }
}

/**
 * Same row as shadowTypeItem without the preview circle: full-row tap with highlight, leading
 * icon, title and trailing check.
 */
@Composable
fun iconItem(
    icon: DrawableResource,
    title: StringResource,
    modifier: Modifier = Modifier,
    onClickItem: () -> Unit
) {
    Box(
        modifier
            .fillMaxWidth()
            .height(AppDimens.Dimens.dp54)
            .clickableColor(0xFFFDEDFF) { onClickItem() },

    ) {
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = AppDimens.Dimens.dp16)
                .size(AppDimens.Dimens.dp24),
            tint = Color.White
        )

        Text(
            stringResource(title),
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = AppDimens.Dimens.dp48),
            style = AppTheme.AppTypography.bodyMedium
        )

        // The check icon is drawn unconditionally, since this row has no selected or checked
        // parameter.
        Icon(
            painterResource(ImageResources.check),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = AppDimens.Dimens.dp16)
                .size(AppDimens.Dimens.dp20),
            tint = Color.White
        )

    }
}
