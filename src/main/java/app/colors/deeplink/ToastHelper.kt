package app.colors.deeplink

import android.view.Gravity
import android.widget.Toast
import io.bidmachine.media3.common.audio.i1iL1ILlll1lL_2

/** Short toasts shown in the middle of the screen. */
object ToastHelper {
    fun showToastMiddle(resId: Int) {
        Toast.makeText(i1iL1ILlll1lL_2.appContext, resId, Toast.LENGTH_SHORT).apply {
            setGravity(Gravity.CENTER, 0, 0)
        }.show()
    }
}
