package app.paint.callback

import app.colordata.PaintItem
import app.util.interop.CommonUtils

data class ShowFinishedDialogEvent(val colorDetail: PaintItem) : CommonUtils() {
    /**
     * Prints the same text as ShowFinishedDialogAction, so logs cannot tell these apart.
     */
    override fun toString(): String = "ShowFinishedDialog(colorDetail=$colorDetail)"
}
