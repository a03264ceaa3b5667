/*
 * Renders one numbered colour-group tile for a picker. The tile is a rounded square filled with
 * the group's colour, showing the group number or a finished icon, and a white outline traced
 * around its edge as progress while it is selected. ColorGroupDialog holds the tile's animation
 * state. When the dismissal state names this tile's group, it runs a timed sequence: swap the
 * number for the icon, hide the tile with a fade, scale and slide, then report onDismiss.
 * ColorIndexItem draws the tile, and addRoundedCornerPath builds the one outline that both the
 * fill and the progress stroke follow.
 */
@file:JvmName("ColorPickerUi")

package app.colordetail

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.coloring.state.ColorRegionTracker
import app.compose.clickable.clickableByType
import app.gfx.DarkContentColor
import app.gfx.LightContentColor
import app.gfx.isLightColor
import app.ui.dimens.scaledDp
import app.ui.dimens.scaledSp
import app.resources.strings.AdEventSource
import app.resources.strings.TYPE_COLOR_GROUP_FINISHED
import kotlinx.coroutines.delay
import org.jetbrains.compose.resources.painterResource
import kotlin.math.min

@Composable
fun ColorGroupDialog(
    colorGroupInfo: ColorRegionTracker,
    selectedIndices: State<Int?>,
    dismissIndices: State<ColorRegionTracker?>,
    updateProgress: State<Int?>,
    onDismiss: () -> Unit,
    onClickItem: (Int) -> Unit,
    modifier: Modifier
) {
    // Turns true when the dismiss sequence starts and is passed on as isProgressActive, which
    // swaps the number for the finished icon.
    val showSheet = remember { mutableStateOf(false) }
    // Drives visibility: set false 320 ms into the sequence, which starts the 500 ms exit
    // animation.
    val dismissExpand = remember { mutableStateOf(true) }
    // True only while a dismiss sequence is running, and reset just before onDismiss is called, so
    // the dispose handler can tell whether onDismiss is still owed without calling it twice.
    val dismissScale = remember { mutableStateOf(false) }
    // derivedStateOf makes this recompose only when the equality flips, not on every change of the
    // selected index.
    val isSelected = remember(colorGroupInfo.groupIndex) {
        derivedStateOf { selectedIndices.value == colorGroupInfo.groupIndex }
    }
    // Captured once per group number: an item that was already dismissed is never shown again
    val notDismissed = remember(colorGroupInfo.groupIndex) {
        dismissIndices.value?.groupIndex != colorGroupInfo.groupIndex
    }

    // Re-runs each time a different group is dismissed, and only the matching tile acts. Timeline:
    // the icon appears at 0 ms, the exit starts at 320 ms, and onDismiss fires at 470 ms, while
    // the 500 ms exit animation is still playing.
    LaunchedEffect(dismissIndices.value?.groupIndex) {
        if (dismissIndices.value?.groupIndex == colorGroupInfo.groupIndex) {
            dismissScale.value = true
            showSheet.value = true
            delay(320L)
            dismissExpand.value = false
            delay(150L)
            dismissScale.value = false
            onDismiss()
        }
    }

    // A dismissal still pending when this item leaves the composition is completed here
    DisposableEffect(Unit) {
        // This only fires if the sequence was cut short after it started and before its last step,
        // since the normal path clears dismissScale first.
        onDispose {
            if (dismissScale.value) {
                onDismiss()
            }
        }
    }

    // The fixed size keeps the tile's slot in the layout while the content animates out and after
    // it is gone.
    Box(
        modifier = modifier.size(60.scaledDp),
        contentAlignment = Alignment.TopStart
    ) {
        AnimatedVisibility(
            visible = notDismissed && dismissExpand.value,
            exit = fadeOut(tween(500, easing = FastOutLinearInEasing)) +
                scaleOut(tween(500, easing = FastOutLinearInEasing)) +
                slideOutVertically(tween(500, easing = LinearOutSlowInEasing)) { it }
        ) {
            ColorIndexItem(
                info = colorGroupInfo,
                isSelected = isSelected.value,
                isProgressActive = showSheet.value,
                updateProgress = updateProgress,
                onClickItem = onClickItem
            )
        }
    }
}

/**
 * Adds a rounded rectangle outline of [size] to [path]. The outline starts and ends at the
 * top centre and runs clockwise; the radius is limited to half of the shorter side.
 */
fun addRoundedCornerPath(
    path: Path,
    cornerRadius: Float,
    size: Size
) {
    // For example, on a 42 by 42 canvas a radius of 22 is clamped to 21, which turns the square
    // into a full circle.
    val safeRadius = if (cornerRadius > min(size.width, size.height) / 2f)
        min(size.width, size.height) / 2f else cornerRadius

    with(path) {
        // Starting at the top centre makes distance zero along a PathMeasure fall there, so
        // progress grows clockwise from the top.
        moveTo(size.width / 2f, 0f)

        val topRightX = size.width - safeRadius
        lineTo(topRightX, 0f)
        val topRightCorner = Rect(
            topRightX - safeRadius,
            0f,
            topRightX + safeRadius,
            2 * safeRadius
        )
        // With forceMoveTo false, each arc is joined to the previous line rather than starting a
        // new contour, which keeps the outline a single piece.
        arcTo(topRightCorner, -90f, 90f, false)

        val bottomRightY = size.height - safeRadius
        lineTo(size.width, bottomRightY)
        val bottomRightCorner = Rect(
            size.width - 2 * safeRadius,
            bottomRightY - safeRadius,
            size.width,
            bottomRightY + safeRadius
        )
        arcTo(bottomRightCorner, 0f, 90f, false)

        lineTo(safeRadius, size.height)
        // The left edge works out to 0 and the right edge to twice the radius.
        val bottomLeftCorner = Rect(
            safeRadius - safeRadius,
            size.height - 2 * safeRadius,
            safeRadius + safeRadius,
            size.height
        )
        arcTo(bottomLeftCorner, 90f, 90f, false)

        lineTo(0f, safeRadius)
        val topLeftCorner = Rect(
            0f,
            0f,
            2 * safeRadius,
            2 * safeRadius
        )
        arcTo(topLeftCorner, 180f, 90f, false)

        // Returns to the start point so the measured length covers the whole perimeter.
        lineTo(size.width / 2f, 0f)
        close()
    }
}

@Composable
fun ColorIndexItem(
    info: ColorRegionTracker,
    isSelected: Boolean,
    modifier: Modifier = Modifier,
    isProgressActive: Boolean,
    updateProgress: State<Int?>,
    onClickItem: (Int) -> Unit
) {
    // These paths and the measure are kept across recompositions and reused on every draw, so each
    // one is reset before it is refilled.
    val progressPath = remember { mutableStateOf(Path()) }
    val pathMeasure = remember { mutableStateOf(PathMeasure()) }
    val segmentPath = remember { Path() }
    val colorPath = remember { Path() }

    Box(
        modifier = modifier.size(60.scaledDp).clickableByType {
            onClickItem(info.groupIndex)
        },
        contentAlignment = Alignment.Center
    ) {
        // The radius and canvas both grow when the tile is selected, 22 of 48 against 19 of 42.
        // Each radius stays under half the side, so the corners stay rounded rather than forming a
        // circle.
        val circleSize = if (isSelected) 22.scaledDp else 19.scaledDp
        val strokeWidth = 4.scaledDp

        Canvas(
            modifier = Modifier.size(if (isSelected) 48.scaledDp else 42.scaledDp)
        ) {
            colorPath.reset()
            addRoundedCornerPath(colorPath, circleSize.toPx(), size)
            drawPath(colorPath, Color(info.color))
            // Because the progress is read inside the draw block, a progress change redraws the
            // canvas without recomposing the tile.
            val progress = updateProgress.value
            if (isSelected && progress != null) {
                // Trace the outline from the top centre up to the current progress percentage
                segmentPath.reset()
                addRoundedCornerPath(segmentPath, circleSize.toPx(), size)
                val measure = pathMeasure.value
                measure.setPath(segmentPath, false)
                val outline = progressPath.value
                outline.reset()
                // The segment length is a percentage of the perimeter. For example, progress 25 on
                // an outline of length L draws from 0 to L/4, a quarter turn clockwise from the
                // top centre, and progress 100 draws the full outline.
                measure.getSegment(0f, measure.length * progress / 100f, outline, true)
                drawPath(outline, Color.White, style = Stroke(width = strokeWidth.toPx()))
            }
        }

        if (isProgressActive) {
            // The tint is picked by the lightness of the group colour so the icon contrasts with
            // the fill, the same rule the number uses.
            Icon(
                painter = painterResource(AdEventSource(TYPE_COLOR_GROUP_FINISHED)()),
                contentDescription = null,
                modifier = Modifier.size(20.scaledDp),
                tint = if (isLightColor(info.color))
                    DarkContentColor
                else
                    LightContentColor
            )
        } else {
            Text(
                text = info.groupIndex.toString(),
                style = TextStyle(
                    color = if (isLightColor(info.color))
                        DarkContentColor
                    else
                        LightContentColor,
                    fontSize = 18.scaledSp,
                    fontWeight = FontWeight.Bold
                )
            )
        }
    }
}
