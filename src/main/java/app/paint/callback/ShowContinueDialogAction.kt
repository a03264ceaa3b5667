package app.paint.callback

import app.util.interop.CommonUtils
import com.melnelia.shared.data.model.MyGalleryData

data class ShowContinueDialogAction(val colorDetail: MyGalleryData) : CommonUtils() {
    /**
     * Overrides the data-class default, dropping the Action suffix from the printed name.
     */
    override fun toString(): String = "ShowContinueDialog(colorDetail=$colorDetail)"
}
