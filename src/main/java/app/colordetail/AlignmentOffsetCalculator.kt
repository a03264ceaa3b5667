package app.colordetail

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.round

// Class to calculate the pixel offset (IntOffset) to place the popup near the image
class AlignmentOffsetCalculator(
    val alignment: PopupAlignment, // Desired position (TOP_START, CENTER_BOT, etc.)
    val anchorRect: Rect, // The bounds of the center color image
    val xOffset: Float, // Offset on the x-axis
    val yOffset: Float, // Offset on the y-axis
    val sizeState: MutableState<IntSize>, // Dynamic size of the popup
): (Density) ->IntOffset {
    /**
     * All values are pixels and density is not used. Example: centre x 500, width 200, xOffset 40
     * gives START 480, MID 400, END 320.
     */
    override fun invoke(density: Density): IntOffset {
        var x = 0f
        var y = 0f
        when(alignment){
            PopupAlignment.TOP_START -> {
                x = anchorRect.topCenter.x - xOffset/2
                // A positive yOffset moves the popup's top edge below the image's top.
                y = anchorRect.topCenter.y + yOffset
            }
            PopupAlignment.TOP_MID -> {
                // The value is read on every call, so a later measured size moves the popup. At
                // width 0 this equals the centre x.
                x = anchorRect.topCenter.x - sizeState.value.width/2f
                y = anchorRect.topCenter.y + yOffset

            }
            PopupAlignment.TOP_END -> {
                x = anchorRect.topCenter.x - (sizeState.value.width - xOffset/2)
                y = anchorRect.topCenter.y + yOffset
            }
            PopupAlignment.CENTER_BOT -> {
                x = anchorRect.bottomCenter.x - xOffset/2
                // The popup's bottom edge sits yOffset above the image's bottom.
                y = anchorRect.bottomCenter.y - sizeState.value.height  - yOffset
            }
            PopupAlignment.CENTER_MID -> {
                x = anchorRect.bottomCenter.x - sizeState.value.width/2f
                y = anchorRect.bottomCenter.y - sizeState.value.height - yOffset
            }
            PopupAlignment.CENTER_TOP -> {
                x = anchorRect.bottomCenter.x - (sizeState.value.width - xOffset/2)
                y = anchorRect.bottomCenter.y - sizeState.value.height - yOffset
            }
        }
        // Each coordinate is rounded to the nearest pixel.
        return Offset(x, y).round()
    }
}
