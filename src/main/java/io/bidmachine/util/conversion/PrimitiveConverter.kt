/*
 * Converts configuration values to one primitive kind picked by the type code. parseValue reads
 * strings and returns null when a number does not parse. convertValue widens or narrows numbers,
 * hands strings to ValueConverter.getFallback, and returns null for other types it cannot convert.
 */
package io.bidmachine.util.conversion

import converter.ValueConverter

// Type codes: 0 boolean, 1 double, 2 float, 3 int, anything else long (convertValue treats 0 as long too).
internal class PrimitiveConverter(
    private val type: Int
) : ValueConverter(0) {

    override fun parseValue(value: String): Any? {
        return when (type) {
            // Any text other than "true", ignoring case, gives false rather than null.
            0 -> value.toBoolean()
            // runCatching turns a NumberFormatException into null, so bad input such as "1.2x"
            // gives null instead of throwing.
            1 -> runCatching { value.toDouble() }.getOrNull()
            2 -> runCatching { value.toFloat() }.getOrNull()
            3 -> runCatching { value.toInt() }.getOrNull()
            else -> runCatching { value.toLong() }.getOrNull()
        }
    }

    override fun convertValue(value: Any): Any? {
        return when (type) {
            1 -> when (value) {
                is Int -> value.toDouble()
                is Long -> value.toDouble()
                is String -> ValueConverter.getFallback(this, value) as Double?
                else -> runCatching { value.toString().toDouble() }.getOrNull()
            }
            2 -> when (value) {
                is Int -> value.toFloat()
                is Long -> value.toFloat()
                is String -> ValueConverter.getFallback(this, value) as Float?
                else -> runCatching { value.toString().toFloat() }.getOrNull()
            }
            3 -> when (value) {
                is Number -> value.toInt()
                is String -> ValueConverter.getFallback(this, value) as Int?
                else -> null
            }
            else -> when (value) {
                is Number -> value.toLong()
                is String -> ValueConverter.getFallback(this, value) as Long?
                else -> null
            }
        }
    }
}
