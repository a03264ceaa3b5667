package comparison

import app.callback.ComparisonMode

/** Reads the `equal` code of a remote condition: 0 equal, 1 greater than, 2 less than. */
object ComparisonParser {

    fun parse(code: Int): ComparisonMode = fromCode(code)

    // Unknown codes fall back to EQUAL, the code a condition without "equal" decodes to.
    fun fromCode(code: Int): ComparisonMode = when (code) {
        1 -> ComparisonMode.GREATER_THAN
        2 -> ComparisonMode.LESS_THAN
        else -> ComparisonMode.EQUAL
    }
}
