package graphics

import android.graphics.ComposePathEffect
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.asAndroidPathEffect
import androidx.compose.ui.graphics.toComposePathEffect
import androidx.compose.ui.graphics.Paint
import kotlin.math.PI
import kotlin.math.max
import kotlin.math.min

internal val DEG_TO_RAD = (PI / 180).toFloat()

/**
 * Standard HSL-to-RGB channel formula; n selects the channel (0, 8 or 4). Example: h=0, s=1,
 * l=0.5, n=0 gives k=0, a=0.5 and returns 1.
 */
internal fun hslChannel(h: Float, s: Float, l: Float, n: Int): Float {
    val k = (h / 30f + n) % 12f
    val a = s * min(l, 1f - l)
    return l - a * max(-1f, min(k - 3, min(9 - k, 1f)))
}

/**
 * Packs the first two floats of an array into a long value.
 * @param floats the array holding the two floats
 * @return the packed long value
 */
internal fun packFloatsToLong(floats: FloatArray): Long {
    // First float goes to the high 32 bits. The mask stops a negative second value from
    // sign-extending over them.
    return floats[0].toRawBits().toLong() shl 32 or
            (floats[1].toRawBits().toLong() and 0xFFFFFFFFL)
}

/**
 * Modulo operation that handles negative numbers properly and returns an integer result.
 * @param x the dividend
 * @param y the divisor
 * @return the result of x mod y as an integer
 */
internal infix fun Float.floorMod(y: Float): Int {
    val x = this.toInt()
    val yInt = y.toInt()
    val q = x / yInt
    // Both operands are truncated to Int first, and a zero divisor throws. Example: -7 floorMod 3
    // gives q=-2, corrected to -3, result 2.
    return x - yInt * if ((x xor yInt) < 0 && x % yInt != 0) q - 1 else q
}

/**
 * Composes this effect with another path effect. The resulting effect will first apply this
 * effect and then the other effect.
 * @param other the effect to compose after this one
 */
internal fun Paint.composePathEffect(
    other: PathEffect
) {
    if (pathEffect == null) {
        pathEffect = other
    } else {
        // ComposePathEffect applies its second argument first, so the existing effect runs before
        // other. The existing effect must be an AndroidPathEffect or the cast throws.
        pathEffect = ComposePathEffect(
            other.asAndroidPathEffect(),
            pathEffect!!.asAndroidPathEffect()
        ).toComposePathEffect()
    }
}
