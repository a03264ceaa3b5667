/*
 * Scales a target size by the shorter side over digits, describes itself as an at-least or at-most
 * digit expectation, and matches by comparing a random draw bounded by 100 against digits.
 */
package sizing

import app.reporting.helpers.EventHelper
import util.matcher.StringPredicate
import numbers.MathUtils
import app.random.AbstractRandom
import kotlin.math.min

class DigitBound(@JvmField val digits: Int, @JvmField val kind: Int): StringPredicate, AdViewHolder {
    fun scaledSize(width: Int, height: Int, target: Int): Int {
        // Scale target by the smaller side relative to digits, kept within 1..max(1, target)
        val unbound = (target * (min(width, height).toFloat() / digits)).toInt()
        return MathUtils.clamp(unbound, 1, (target).coerceAtLeast(1))
    }

    override fun describe(): String {
        // Only kind 0 reads "at least"; every other kind reads "at most".
        return when (kind) {
            0 -> EventHelper.appendIntAndString(digits, " digits", StringBuilder("expected at least "))
            else -> EventHelper.appendIntAndString(digits, " digits", StringBuilder("expected at most "))
        }
    }

    /**
     * Ignores value and type.
     */
    override fun matches(value: Double, type: String): Boolean =
        AbstractRandom.platform.nextIntBounded(100) < digits
}
