/*
 * Resolves the vibrator once, at construction, from the main activity if it is neither finishing
 * nor destroyed; any failure leaves null.
 */
package app.device

import android.content.Context
import android.os.Vibrator
import android.os.VibratorManager
import com.melnelia.framework.AppHolder

class VibratorProvider {
    @JvmField
    val vibrator: Vibrator? = try {
        val activity = AppHolder.mainActivity
            ?.takeIf { !it.isFinishing && !it.isDestroyed }
        // From S on, a missing activity makes the cast throw, and the catch turns that into null.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            (activity?.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager)
                .defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            activity?.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        }
    } catch (e: Exception) { null }
}
