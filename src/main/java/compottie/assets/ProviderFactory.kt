package compottie.assets

import app.device.VibratorProvider
import com.google.firebase.analytics.FirebaseAnalytics
import io.bidmachine.media3.common.audio.i1iL1ILlll1lL_2

/**
 * Creates lazily built shared values, one per index: 7 the vibrator of app.device.Haptics, 14 the
 * Firebase Analytics instance of mediation.firebase.FirebaseAnalyticsAdapter.
 */
class ProviderFactory(private val index: Int) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        7 -> VibratorProvider()
        14 -> FirebaseAnalytics.getInstance(i1iL1ILlll1lL_2.i1iL1ILlll1lL)
        else -> throw IllegalArgumentException("No shared value $index")
    }
}
