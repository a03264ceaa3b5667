package app.lottie

import app.bribenex.BottomNavViewModel
import app.bribenex.BribeNex
import app.data.prefs.KeyValueStore
import app.flow.HintStateFlow

/**
 * Creates the lazily built shared values, one per index: 6 the hint overlay's view model
 * (app/bribenex/ScreenKt.java), 7 the hint store, 8 the hint total flow, 9 the hint-visible flow,
 * 10 the reset of the day's hint time (nothing else to clear), 25 the version-prompt store.
 */
class ProviderFactory(private val index: Int) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        6 -> BottomNavViewModel()
        7 -> KeyValueStore("color_hints")
        8 -> HintStateFlow(BribeNex.getTotalHints())
        9 -> HintStateFlow(BribeNex.getConsumeTips2() == 0)
        10 -> Unit
        25 -> KeyValueStore("version_update")
        else -> throw IllegalArgumentException("No shared value $index")
    }
}
