package app.colors.deeplink

import android.view.Gravity
import android.widget.Toast
import com.melnelia.framework.AppHolder

/** Short toasts shown in the middle of the screen. */
object ToastHelper {
    fun showToastMiddle(resId: Int) {
        Toast.makeText(AppHolder.appContext, resId, Toast.LENGTH_SHORT).apply {
            setGravity(Gravity.CENTER, 0, 0)
        }.show()
    }
}
