/*
 * Returns the default locale's language, or an empty string if reading throws.
 */
package app.analytics2

import java.util.Locale

object LanguageProvider : () -> String {
    override fun invoke(): String = DeviceInfo2.runCatching { Locale.getDefault().language }.getOrDefault("")
}
