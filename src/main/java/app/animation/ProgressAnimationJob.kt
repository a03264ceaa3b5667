/*
 * Waits, calls onStart, then writes alpha, scale and offsets derived from comparing startValue
 * with endValue. After 500 ms it clears isAnimating, sets isFinished and calls onEnd.
 */
package app.animation

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import app.garriria.AdState
import kotlinx.coroutines.delay

suspend fun progressAnimationJob(
    startValue: AdState.GarriRiaParam,
    endValue: AdState.GarriRiaParam,
    delaySeconds: Int,
    onStart: (() -> Unit)?,
    onEnd: (() -> Unit)?,
    isAnimating: MutableState<Boolean>,
    alpha: MutableFloatState,
    scale: MutableFloatState,
    offsetX: MutableFloatState,
    offsetY: MutableFloatState,
    isFinished: MutableState<Boolean>
) {

    val endCenter = endValue.center
    val startCenter = startValue.center
    // A delaySeconds of 3 gives a 300 ms wait; zero or a negative value returns at once.
    val delayTimeMs = delaySeconds * 100L
    delay(timeMillis = delayTimeMs)

    onStart?.invoke()
    val easings = AnimatedOverlays.easings
    isAnimating.value = true
    // Scale below is start width over end width as a Float, e.g. 50 / 200 gives 0.25.
    alpha.floatValue = 1.0f

    // Packed values: width / x in the high 32 bits, height / y in the low 32 bits.
    scale.floatValue = startValue.size.shr(32)
        .toInt().toFloat() / endValue.size.shr(32)
        .toInt()

    // With the packed centers, a start x of 40 and an end x of 100 give offsetX -60.
    offsetX.floatValue = Float.fromBits(startCenter.shr(32).toInt()) -
            Float.fromBits(endCenter.shr(32).toInt())

    offsetY.floatValue = Float.fromBits((startCenter and 0xFFFFFFFF).toInt()) -
            Float.fromBits((endCenter and 0xFFFFFFFF).toInt())

    delay(timeMillis = 500L)
    // isAnimating is cleared before isFinished is set, and onEnd runs after both.
    isAnimating.value = false
    isFinished.value = true
    onEnd?.invoke()

}
