/*
 * A draw callback that paints the bitmap held in a state, shifted left and up by the offsets and
 * stretched to width by height.
 */
package app.category.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

internal class ImageCanvasDrawer(
    private val offsetX: Float,
    private val offsetY: Float,
    private val width: Float,
    private val height: Float,
    private val bitmapState: MutableState<ImageBitmap?>,
) : (DrawScope) -> Unit {
    /**
     * The state must hold a bitmap when this runs, or the !! throws; an offsetX of 12.7 truncates
     * to a destination x of -12.
     */
    override fun invoke(drawScope: DrawScope) = drawScope.drawImage(
        image = bitmapState.value!!,
        dstOffset = IntOffset(-offsetX.toInt(), -offsetY.toInt()),
        dstSize = IntSize(width.toInt(), height.toInt()),
    )
}
