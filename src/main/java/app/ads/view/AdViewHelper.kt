package app.ads.view

import android.view.View
import android.view.ViewGroup

object AdViewHelper {
    /** Takes the view out of its parent, if it has one. */
    @JvmStatic
    fun detach(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }
}
