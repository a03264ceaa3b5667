/*
 * Paint callback carrying a PaintItem; prints the same label as ShowContinueDialogAction.
 */
package app.paint.callback

import app.colordata.PaintItem

data class ShowContinueDialogEvent(val colorDetail: PaintItem) : PaintCallbackBase() {
    override fun toString(): String = "ShowContinueDialog(colorDetail=$colorDetail)"
}
