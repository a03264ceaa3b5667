/*
 * Paint callback carrying a PaintItem; its toString label matches ShowFinishedDialogEvent.
 */
package app.paint.callback

import app.colordata.PaintItem

data class ShowFinishedDialogAction(val colorDetail: PaintItem) : PaintCallbackBase() {
    override fun toString(): String = "ShowFinishedDialog(colorDetail=$colorDetail)"
}
