/*
 * Gives ScrollBox its vertical offset: the content offset, plus, when not reversed, the scroll
 * fraction times outerSize minus innerSize; with sizes 1000 and 400, a fraction of 0.5 and an
 * offset of 20, y is 320.
 */
package app.ui.scroll

import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

class ScrollOffsetLambda(
    val isReversed: Boolean,
    val outerSize: Int,
    val innerSize: Int,
    val scrollValue: State<Float>,
    val scrollState: ScrollState
) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        val transformedOffset = scrollState.contentOffset
        return if (!isReversed) {
            val maxOffset = (outerSize - innerSize).toFloat()
            val scrollOffset = (scrollValue.value * maxOffset).toInt()
            IntOffset(0, transformedOffset.intValue + scrollOffset)
        } else {
            IntOffset(0, transformedOffset.intValue)
        }
    }
}
