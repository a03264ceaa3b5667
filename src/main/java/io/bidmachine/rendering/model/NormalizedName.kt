/*
 * Lowercases a name with English locale rules, so the result ignores the device locale.
 */
package io.bidmachine.rendering.model

import java.util.Locale

class NormalizedName(
    name: String,
) {

    val value: String = name.lowercase(Locale.ENGLISH)
}
