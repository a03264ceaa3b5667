package compottie.assets

import app.device.VibratorProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.melnelia.framework.AppHolder

/**
 * Creates lazily built shared values, one per index: 7 the vibrator of app.device.Haptics, 14 the
 * Firebase Analytics instance of mediation.firebase.FirebaseAnalyticsAdapter.
 */
class ProviderFactory(private val index: Int) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        7 -> VibratorProvider()
        14 -> FirebaseAnalytics.getInstance(AppHolder.application)
        else -> throw IllegalArgumentException("No shared value $index")
    }
}
