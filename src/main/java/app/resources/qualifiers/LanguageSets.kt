/*
 * Builds the one-element qualifier set that Compose resources match for a language-only folder.
 * The companion's four functions and SupportUtils all return languageSet's result, so they give
 * equal sets for the same code.
 */
package app.resources.qualifiers

import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.Qualifier

/** The qualifier set of a language-only locale folder (values-<lang>). */
class LanguageSets {
    companion object {
        /**
         * No RegionQualifier is added, so the region folders build their own sets.
         */
        fun languageSet(language: String): Set<Qualifier> = setOf(LanguageQualifier(language))
        fun forLanguage(language: String): Set<Qualifier> = languageSet(language)
        fun of(language: String): Set<Qualifier> = languageSet(language)
        fun ofLanguage(language: String): Set<Qualifier> = languageSet(language)
    }

    object SupportUtils {
        fun languageSet(language: String): Set<Qualifier> = LanguageSets.languageSet(language)
    }
}
