/*
 * Parses the numeric prefix of the first argument's trimmed text into a number, returning false
 * when no argument is given.
 */
package app.pipeline

import app.coroutine2.SuspendEngine
import enummap.JsJoiner

class LeadingNumberParser : suspend (SuspendEngine, List<Value>) -> Any {
    override suspend fun invoke(runtime: SuspendEngine, p1: List<Value>): Any {
        val SOURCE: Value = p1.getOrNull(0) ?: return BooleanValue(false)
        val STRING: String = SOURCE.toString().trim()
        var dotFlag = 0
        var eFlag = 0
        var index: Int
        index = 0
        val LENGTH: Int = STRING.length
        // Keeps the leading part made of digits, at most one '.' and at most one 'e'
        while (index < LENGTH) {
            val CHARACTER: Char = STRING[index]
            // The flags are set only after keep is computed, so the first '.' or 'e' is kept but a
            // second one stops the scan.
            val keep = Character.isDigit(CHARACTER) || (CHARACTER == '.' && dotFlag == 0) || (CHARACTER == 'e' && eFlag == 0)
            if (CHARACTER == '.') {
                dotFlag = 1
            }
            if (CHARACTER == 'e') {
                eFlag = 1
            }
            if (!keep) {
                // For "3.5.2x" the scan stops at index 3 and "3.5" gives 3.5. For "abc" the prefix
                // is empty, so it fails to parse and gives 0.
                return JsJoiner.fromNumber(STRING.substring(0, index).toDoubleOrNull() ?: 0L)
            }
            index++
        }
        // Reached only when every character qualified, e.g. "1e5" gives 100000.0.
        return JsJoiner.fromNumber(STRING.toDoubleOrNull() ?: 0L)
    }
}
