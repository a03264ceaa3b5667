/*
 * Same PaintItem payload and printed label as ShowFinishedDialogAction, yet a distinct type.
 */
package app.paint.callback

import app.colordata.PaintItem

data class ShowFinishedDialogEvent(val colorDetail: PaintItem) : PaintCallbackBase() {
    override fun toString(): String = "ShowFinishedDialog(colorDetail=$colorDetail)"
}
