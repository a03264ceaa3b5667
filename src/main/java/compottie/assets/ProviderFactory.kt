package compottie.assets

import app.device.VibratorProvider

/**
 * Creates lazily built shared values, one per index: 7 the vibrator of app.device.Haptics.
 */
class ProviderFactory(private val index: Int) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        7 -> VibratorProvider()
        else -> throw IllegalArgumentException("No shared value $index")
    }
}
