/*
 * Paint callback carrying gallery data for a continue dialog; its toString matches
 * ShowContinueDialogEvent's label.
 */
package app.paint.callback

import com.melnelia.shared.data.model.MyGalleryData

data class ShowContinueDialogAction(val colorDetail: MyGalleryData) : PaintCallbackBase() {
    override fun toString(): String = "ShowContinueDialog(colorDetail=$colorDetail)"
}
