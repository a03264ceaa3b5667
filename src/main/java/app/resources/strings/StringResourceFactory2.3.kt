/*
 * Describes where three localized strings sit inside packaged Compose resource files, so the
 * Compose resources runtime can load the text that fits the current language and region.
 * StringResourceFactory acts as a zero-argument function. Its invoke calls the three private
 * builders and returns their StringResource objects as one list in a fixed order: finished-count
 * tips, weekly premium time, then splash tips. Each builder pairs a key with one ResourceItem per
 * locale folder, and each item names a byte range in that folder's strings .cvr file. The builders
 * keep no state, so they can be called in any order and as often as needed.
 */
package app.resources.strings

import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Builds the StringResource for the today-finished-count tips, premium weekly time
// and splash tips strings, each with its per-language resource items
// (file offset first, then size, inside the .cvr file).
class StringResourceFactory : Function0<Any> {

    /**
     * Every call builds new StringResource objects and a new list, with no caching, so two calls
     * return separate instances with the same content. The declared return type is Any, so a
     * caller has to cast the result (for example to a List of StringResource) before indexing it.
     * Index 0 is today_finished_count_tips_7, index 1 is premium_time_weekly and index 2 is
     * splash_tips. Reordering the arguments of this listOf changes what each index holds for every
     * caller that reads by position.
     */
    override fun invoke(): Any = listOf(createTodayFinishedCountTips7(), createPremiumTimeWeekly(), createSplashTips())

    /**
     * Returns nineteen items: eighteen that carry qualifiers and one with an empty qualifier set,
     * which points at the base values folder. A region-specific folder gets both a
     * LanguageQualifier and a RegionQualifier in the same set, as es-rES does next to plain es.
     * Chinese likewise has zh-rHK next to plain zh. Portuguese appears only as pt-rBR and pt-rPT,
     * with no region-free pt item. Because items is built with setOf, Kotlin keeps the insertion
     * order shown here.
     */
    private fun createTodayFinishedCountTips7(): StringResource {
        // The id is the key with a "string:" prefix, so "today_finished_count_tips_7" becomes
        // "string:today_finished_count_tips_7". The same pattern holds in all three builders. An
        // offset only has meaning inside its own file, so values cannot be compared across
        // folders. For example, de starts at 12231 and es at 12279, but these point into different
        // files. Within the ar file, this string covers bytes 14807 to 14878 (14807 + 71). That
        // range lies after premium_time_weekly (9751 to 9802) and splash_tips (13971 to 14058) in
        // the same file, so the three ranges do not overlap.
        return StringResource(
            id = "string:today_finished_count_tips_7",
            key = "today_finished_count_tips_7",
            items = setOf(
                ResourceItem(
                    setOf(
                        LanguageQualifier(language = "ar")
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr", 14807, 71),
                ResourceItem(
                    setOf(
                        LanguageQualifier(language = "de")
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr", 12231, 63),
                ResourceItem(
                    setOf(
                        LanguageQualifier(language = "es"),
                        RegionQualifier(region = "ES")
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr", 12227, 55),
                ResourceItem(
                    setOf(
                        LanguageQualifier(language = "es")
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr", 12279, 55),
                ResourceItem(
                    setOf(
                        LanguageQualifier(language = "fil")
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr", 12851, 67),
                ResourceItem(
                    setOf(
                        LanguageQualifier(language = "fr")
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr", 12883, 75),
                ResourceItem(
                    setOf(
                        LanguageQualifier(language = "hi")
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr", 22079, 75),
                ResourceItem(
                    setOf(
                        LanguageQualifier(language = "in")
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr", 11787, 63),
                ResourceItem(
                    setOf(
                        LanguageQualifier(language = "it")
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr", 13275, 59),
                ResourceItem(
                    setOf(
                        LanguageQualifier(language = "ja")
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr", 13439, 67),
                ResourceItem(
                    setOf(
                        LanguageQualifier(language = "ko")
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr", 12367, 63),
                ResourceItem(
                    setOf(
                        LanguageQualifier(language = "pt"),
                        RegionQualifier(region = "BR")
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr", 12139, 59),
                ResourceItem(
                    setOf(
                        LanguageQualifier(language = "pt"),
                        RegionQualifier(region = "PT")
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr", 12239, 59),
                ResourceItem(
                    setOf(
                        LanguageQualifier(language = "ru")
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr", 17727, 91),
                ResourceItem(
                    setOf(
                        LanguageQualifier(language = "th")
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr", 21191, 99),
                ResourceItem(
                    setOf(
                        LanguageQualifier(language = "vi")
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr", 13387, 71),
                ResourceItem(
                    setOf(
                        LanguageQualifier(language = "zh"),
                        RegionQualifier(region = "HK")
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr", 10227, 71),
                ResourceItem(
                    setOf(
                        LanguageQualifier(language = "zh")
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr", 10167, 71),
                ResourceItem(
                    emptySet(),
                    path = "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 11420, 59)
            )
        )
    }

    /**
     * Lists the same nineteen folders in the same order as the other two builders, each with its
     * own offset and size for this key. The sizes here are the smallest of the three strings in
     * most folders. For example, ja, ko and the base folder each take 35 bytes, while hi takes 63
     * and th takes 67. This shows that the byte length of a translation varies a lot between
     * languages, so each size has to match its own file's entry rather than a shared value.
     */
    private fun createPremiumTimeWeekly(): StringResource {
        // As with the other builders, the key follows the "string:" prefix in the id. In the base
        // values file this string takes bytes 7523 to 7558 (7523 + 35). That range comes before
        // splash_tips at 10583 to 10646 and today_finished_count_tips_7 at 11420 to 11479, so the
        // three entries in that file are disjoint. In zh the range is 6559 to 6598, and in zh-rHK
        // it is 6599 to 6638. These numbers sit next to each other only by chance, because the two
        // offsets refer to different files.
        return StringResource(
            id = "string:premium_time_weekly",
            key = "premium_time_weekly",
            items = setOf(
                ResourceItem(
                    setOf(
                        LanguageQualifier(language = "ar")
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr", 9751, 51),
                ResourceItem(
                    setOf(
                        LanguageQualifier(language = "de")
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr", 7971, 43),
                ResourceItem(
                    setOf(
                        LanguageQualifier(language = "es"),
                        RegionQualifier(region = "ES")
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr", 8139, 43),
                ResourceItem(
                    setOf(
                        LanguageQualifier(language = "es")
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr", 8135, 43),
                ResourceItem(
                    setOf(
                        LanguageQualifier(language = "fil")
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr", 8415, 39),
                ResourceItem(
                    setOf(
                        LanguageQualifier(language = "fr")
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr", 8503, 43),
                ResourceItem(
                    setOf(
                        LanguageQualifier(language = "hi")
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr", 15267, 63),
                ResourceItem(
                    setOf(
                        LanguageQualifier(language = "in")
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr", 7787, 39),
                ResourceItem(
                    setOf(
                        LanguageQualifier(language = "it")
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr", 8779, 43),
                ResourceItem(
                    setOf(
                        LanguageQualifier(language = "ja")
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr", 8867, 35),
                ResourceItem(
                    setOf(
                        LanguageQualifier(language = "ko")
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr", 8123, 35),
                ResourceItem(
                    setOf(
                        LanguageQualifier(language = "pt"),
                        RegionQualifier(region = "BR")
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr", 8003, 39),
                ResourceItem(
                    setOf(
                        LanguageQualifier(language = "pt"),
                        RegionQualifier(region = "PT")
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr", 8035, 43),
                ResourceItem(
                    setOf(
                        LanguageQualifier(language = "ru")
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr", 11635, 47),
                ResourceItem(
                    setOf(
                        LanguageQualifier(language = "th")
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr", 14175, 67),
                ResourceItem(
                    setOf(
                        LanguageQualifier(language = "vi")
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr", 8919, 43),
                ResourceItem(
                    setOf(
                        LanguageQualifier(language = "zh"),
                        RegionQualifier(region = "HK")
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr", 6599, 39),
                ResourceItem(
                    setOf(
                        LanguageQualifier(language = "zh")
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr", 6559, 39),
                ResourceItem(
                    emptySet(),
                    path = "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 7523, 35)
            )
        )
    }

    /**
     * Builds the splash tips resource from the same nineteen folders. It holds the longest entries
     * of the three keys: hi and th take 159 bytes each, ru takes 111, and the base folder takes
     * 63. The item with the empty qualifier set is the only one that places no language or region
     * condition. It points at the base values folder, which is the entry left once no qualified
     * item fits.
     */
    private fun createSplashTips(): StringResource {
        // Each item names exactly one file through its path, and its two numbers locate the text
        // inside that file only. A new locale folder therefore needs its own item in each of the
        // three builders, each with the offsets from that folder's file, or that key has no entry
        // for the locale. For example, in values-th the splash text takes bytes 19987 to 20146
        // (19987 + 159). That range lies between premium_time_weekly at 14175 and
        // today_finished_count_tips_7 at 21191 in the same file.
        return StringResource(
            id = "string:splash_tips",
            key = "splash_tips",
            items = setOf(
                ResourceItem(
                    setOf(
                        LanguageQualifier(language = "ar")
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr", 13971, 87),
                ResourceItem(
                    setOf(
                        LanguageQualifier(language = "de")
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr", 11455, 75),
                ResourceItem(
                    setOf(
                        LanguageQualifier(language = "es"),
                        RegionQualifier(region = "ES")
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr", 11503, 71),
                ResourceItem(
                    setOf(
                        LanguageQualifier(language = "es")
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr", 11551, 71),
                ResourceItem(
                    setOf(
                        LanguageQualifier(language = "fil")
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr", 12023, 83),
                ResourceItem(
                    setOf(
                        LanguageQualifier(language = "fr")
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr", 12055, 83),
                ResourceItem(
                    setOf(
                        LanguageQualifier(language = "hi")
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr", 20967, 159),
                ResourceItem(
                    setOf(
                        LanguageQualifier(language = "in")
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr", 10999, 83),
                ResourceItem(
                    setOf(
                        LanguageQualifier(language = "it")
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr", 12499, 71),
                ResourceItem(
                    setOf(
                        LanguageQualifier(language = "ja")
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr", 12663, 75),
                ResourceItem(
                    setOf(
                        LanguageQualifier(language = "ko")
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr", 11603, 83),
                ResourceItem(
                    setOf(
                        LanguageQualifier(language = "pt"),
                        RegionQualifier(region = "BR")
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr", 11403, 71),
                ResourceItem(
                    setOf(
                        LanguageQualifier(language = "pt"),
                        RegionQualifier(region = "PT")
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr", 11499, 71),
                ResourceItem(
                    setOf(
                        LanguageQualifier(language = "ru")
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr", 16607, 111),
                ResourceItem(
                    setOf(
                        LanguageQualifier(language = "th")
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr", 19987, 159),
                ResourceItem(
                    setOf(
                        LanguageQualifier(language = "vi")
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr", 12555, 75),
                ResourceItem(
                    setOf(
                        LanguageQualifier(language = "zh"),
                        RegionQualifier(region = "HK")
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr", 9451, 71),
                ResourceItem(
                    setOf(
                        LanguageQualifier(language = "zh")
                    ),
                    path = "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr", 9391, 71),
                ResourceItem(
                    emptySet(),
                    path = "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 10583, 63)
            )
        )
    }
}
