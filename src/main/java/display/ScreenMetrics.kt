package display

import android.content.res.Resources

/** The window size in dp: the display's until ContentWithScreenSize measures the content box. */
object ScreenMetrics {
    var screenWidth: Int = Resources.getSystem().displayMetrics.let { (it.widthPixels / it.density).toInt() }
    var screenHeight: Int = Resources.getSystem().displayMetrics.let { (it.heightPixels / it.density).toInt() }
}
