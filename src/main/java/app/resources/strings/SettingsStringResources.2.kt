/*
 * Maps four string keys to where each localized text lives, so UI code can ask for a string
 * through one property and get the wording for the current locale. Each property lazily builds a
 * StringResource whose items pair a set of language and optional region qualifiers with a strings
 * file path, a byte offset and a byte length inside that file. At lookup time the Compose
 * resources library compares those qualifiers with the running environment, picks the best-fitting
 * item and reads only that byte range. The properties share no state beyond the files they point
 * into, and no call order is required.
 */
package app.resources.strings

import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * A singleton, so every caller reaches the same four lazily built StringResource instances, which
 * hold no mutable state once built. Each of the four properties lists the same 19 qualifier sets:
 * 18 language entries, four of which also carry a region, plus one entry with an empty qualifier
 * set that serves as the fallback when no language entry fits. Adding a locale means adding a
 * matching ResourceItem to every property, otherwise that property resolves to a broader match for
 * the new locale.
 */
public object SettingsStringResources {
    /**
     * Built on first read through the default lazy delegate, which synchronizes initialization so
     * concurrent first reads still share one instance. Worked resolution: with locale es-ES the
     * item carrying both es and ES wins, and 4 bytes are read at offset 6417 of the values-es-rES
     * file. With es-MX no region matches, so the language-only es item at offset 6418, length 4,
     * is used. With a language absent from the list, such as sv, only the empty-qualifier item
     * remains, giving 8 bytes at offset 5850 of the base values file.
     */
    public val nav_back: StringResource by lazy {
        StringResource(
            id = "string:nav_back", 
            key = "nav_back",
            items = setOf(
                ResourceItem(setOf(
                    LanguageQualifier("ar")
                ), "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr", 7642, 12),
                ResourceItem(setOf(
                    LanguageQualifier("de")
                ), "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr", 6409, 4),
                ResourceItem(setOf(
                    LanguageQualifier("es"),
                    RegionQualifier("ES")
                ), "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr", 6417, 4),
                ResourceItem(setOf(
                    LanguageQualifier("es")
                ), "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr", 6418, 4),
                ResourceItem(setOf(
                    LanguageQualifier("fil")
                ), "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr", 6518, 8),
                ResourceItem(setOf(
                    LanguageQualifier("fr")
                ), "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr", 6666, 4),
                ResourceItem(setOf(
                    LanguageQualifier("hi")
                ), "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr", 11422, 12),
                ResourceItem(setOf(
                    LanguageQualifier("in")
                ), "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr", 6023, 4),
                ResourceItem(setOf(
                    LanguageQualifier("it")
                ), "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr", 6929, 4),
                ResourceItem(setOf(
                    LanguageQualifier("ja")
                ), "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr", 6920, 4),
                ResourceItem(setOf(
                    LanguageQualifier("ko")
                ), "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr", 6506, 4),
                ResourceItem(setOf(
                    LanguageQualifier("pt"),
                    RegionQualifier("BR")
                ), "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr", 6209, 4),
                ResourceItem(setOf(
                    LanguageQualifier("pt"),
                    RegionQualifier("PT")
                ), "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr", 6214, 4),
                ResourceItem(setOf(
                    LanguageQualifier("ru")
                ), "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr", 8774, 32),
                ResourceItem(setOf(
                    LanguageQualifier("th")
                ), "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr", 10049, 32),
                ResourceItem(setOf(
                    LanguageQualifier("vi")
                ), "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr", 7045, 4),
                ResourceItem(setOf(
                    LanguageQualifier("zh"),
                    RegionQualifier("HK")
                ), "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr", 5257, 4),
                ResourceItem(setOf(
                    LanguageQualifier("zh")
                ), "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr", 5216, 4),
                ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 5850, 8)
            )
        )
    }
    /**
     * Same structure as nav_back, but the byte lengths here are far larger, from 512 in both zh
     * files up to 1636 for hi, so this entry holds much longer text than the other three. Offset
     * and length are taken as a raw slice of the named file, so they must stay in step with that
     * file's contents. If a strings file changes, later offsets in it shift, and a stale number
     * would slice the wrong bytes or run past the entry.
     */
    public val premium_rules_weekly: StringResource by lazy {
        // Only the item chosen for the current qualifiers is ever read; the other 18 stay
        // untouched. A wrong offset in, say, the ru item therefore surfaces only when the app runs
        // in Russian, so each locale needs checking on its own after these numbers change.
        StringResource(
            id = "string:premium_rules_weekly", 
            key = "premium_rules_weekly",
            items = setOf(
                ResourceItem(setOf(
                    LanguageQualifier("ar")
                ), "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr", 7840, 936),
                ResourceItem(setOf(
                    LanguageQualifier("de")
                ), "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr", 6576, 684),
                ResourceItem(setOf(
                    LanguageQualifier("es"),
                    RegionQualifier("ES")
                ), "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr", 6596, 752),
                ResourceItem(setOf(
                    LanguageQualifier("es")
                ), "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr", 6596, 748),
                ResourceItem(setOf(
                    LanguageQualifier("fil")
                ), "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr", 6736, 820),
                ResourceItem(setOf(
                    LanguageQualifier("fr")
                ), "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr", 6824, 824),
                ResourceItem(setOf(
                    LanguageQualifier("hi")
                ), "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr", 11944, 1636),
                ResourceItem(setOf(
                    LanguageQualifier("in")
                ), "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr", 6304, 720),
                ResourceItem(setOf(
                    LanguageQualifier("it")
                ), "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr", 7132, 808),
                ResourceItem(setOf(
                    LanguageQualifier("ja")
                ), "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr", 7148, 840),
                ResourceItem(setOf(
                    LanguageQualifier("ko")
                ), "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr", 6788, 648),
                ResourceItem(setOf(
                    LanguageQualifier("pt"),
                    RegionQualifier("BR")
                ), "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr", 6488, 740),
                ResourceItem(setOf(
                    LanguageQualifier("pt"),
                    RegionQualifier("PT")
                ), "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr", 6496, 748),
                ResourceItem(setOf(
                    LanguageQualifier("ru")
                ), "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr", 9292, 1156),
                ResourceItem(setOf(
                    LanguageQualifier("th")
                ), "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr", 10936, 1608),
                ResourceItem(setOf(
                    LanguageQualifier("vi")
                ), "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr", 7212, 832),
                ResourceItem(setOf(
                    LanguageQualifier("zh"),
                    RegionQualifier("HK")
                ), "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr", 5532, 512),
                ResourceItem(setOf(
                    LanguageQualifier("zh")
                ), "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr", 5492, 512),
                ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 6060, 708)
            )
        )
    }
    /**
     * Offsets are positions within each separate file, so the same key sits at a different place
     * per locale: 10617 in de, 19629 in hi, 9813 in the base file. The numbers are not
     * interchangeable across items. Copying one locale's offset into another locale's item would
     * read unrelated bytes from that other file.
     */
    public val settings_shadow_continue: StringResource by lazy {
        // Region items outrank the language alone: with pt-PT, 44 bytes come from offset 10641 of
        // values-pt-rPT rather than from the pt-BR item at 10525. Unlike es and zh, pt has no
        // language-only item in any of the four properties. A Portuguese locale whose region is
        // neither BR nor PT therefore has no plain-language pt entry to land on.
        StringResource(
            id = "string:settings_shadow_continue", 
            key = "settings_shadow_continue",
            items = setOf(
                ResourceItem(setOf(
                    LanguageQualifier("ar")
                ), "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr", 12965, 48),
                ResourceItem(setOf(
                    LanguageQualifier("de")
                ), "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr", 10617, 40),
                ResourceItem(setOf(
                    LanguageQualifier("es"),
                    RegionQualifier("ES")
                ), "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr", 10661, 44),
                ResourceItem(setOf(
                    LanguageQualifier("es")
                ), "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr", 10689, 44),
                ResourceItem(setOf(
                    LanguageQualifier("fil")
                ), "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr", 11125, 48),
                ResourceItem(setOf(
                    LanguageQualifier("fr")
                ), "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr", 11209, 44),
                ResourceItem(setOf(
                    LanguageQualifier("hi")
                ), "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr", 19629, 68),
                ResourceItem(setOf(
                    LanguageQualifier("in")
                ), "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr", 10181, 44),
                ResourceItem(setOf(
                    LanguageQualifier("it")
                ), "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr", 11513, 60),
                ResourceItem(setOf(
                    LanguageQualifier("ja")
                ), "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr", 11713, 44),
                ResourceItem(setOf(
                    LanguageQualifier("ko")
                ), "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr", 10761, 40),
                ResourceItem(setOf(
                    LanguageQualifier("pt"),
                    RegionQualifier("BR")
                ), "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr", 10525, 44),
                ResourceItem(setOf(
                    LanguageQualifier("pt"),
                    RegionQualifier("PT")
                ), "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr", 10641, 44),
                ResourceItem(setOf(
                    LanguageQualifier("ru")
                ), "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr", 15425, 60),
                ResourceItem(setOf(
                    LanguageQualifier("th")
                ), "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr", 18633, 80),
                ResourceItem(setOf(
                    LanguageQualifier("vi")
                ), "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr", 11653, 48),
                ResourceItem(setOf(
                    LanguageQualifier("zh"),
                    RegionQualifier("HK")
                ), "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr", 8701, 40),
                ResourceItem(setOf(
                    LanguageQualifier("zh")
                ), "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr", 8641, 40),
                ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 9813, 44)
            )
        )
    }
    /**
     * Worked fallback: with locale zh-TW there is no zh-TW item, so the language-only zh item is
     * used, giving 28 bytes at offset 6962 of values-zh, while zh-HK gets its own 28 bytes at 6982
     * of values-zh-rHK. Ar reads 44 bytes at 10306. The es-ES and es items both show offset 8582
     * and length 32. They name two separate files, so the matching numbers mean only that the
     * entry sits at the same position in each, not that one file serves both locales.
     */
    public val progress: StringResource by lazy {
        // As in every property here, the last item has an empty qualifier set and is the only item
        // that matches any environment. Removing it would leave every locale outside the 18 listed
        // entries with nothing to resolve to for this key.
        StringResource(
            id = "string:progress", 
            key = "progress",
            items = setOf(
                ResourceItem(setOf(
                    LanguageQualifier("ar")
                ), "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr", 10306, 44),
                ResourceItem(setOf(
                    LanguageQualifier("de")
                ), "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr", 8422, 36),
                ResourceItem(setOf(
                    LanguageQualifier("es"),
                    RegionQualifier("ES")
                ), "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr", 8582, 32),
                ResourceItem(setOf(
                    LanguageQualifier("es")
                ), "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr", 8582, 32),
                ResourceItem(setOf(
                    LanguageQualifier("fil")
                ), "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr", 8858, 44),
                ResourceItem(setOf(
                    LanguageQualifier("fr")
                ), "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr", 8934, 28),
                ResourceItem(setOf(
                    LanguageQualifier("hi")
                ), "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr", 15954, 32),
                ResourceItem(setOf(
                    LanguageQualifier("in")
                ), "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr", 8230, 32),
                ResourceItem(setOf(
                    LanguageQualifier("it")
                ), "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr", 9242, 28),
                ResourceItem(setOf(
                    LanguageQualifier("ja")
                ), "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr", 9302, 28),
                ResourceItem(setOf(
                    LanguageQualifier("ko")
                ), "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr", 8542, 32),
                ResourceItem(setOf(
                    LanguageQualifier("pt"),
                    RegionQualifier("BR")
                ), "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr", 8442, 32),
                ResourceItem(setOf(
                    LanguageQualifier("pt"),
                    RegionQualifier("PT")
                ), "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr", 8494, 32),
                ResourceItem(setOf(
                    LanguageQualifier("ru")
                ), "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr", 12290, 48),
                ResourceItem(setOf(
                    LanguageQualifier("th")
                ), "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr", 14966, 72),
                ResourceItem(setOf(
                    LanguageQualifier("vi")
                ), "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr", 9438, 44),
                ResourceItem(setOf(
                    LanguageQualifier("zh"),
                    RegionQualifier("HK")
                ), "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr", 6982, 28),
                ResourceItem(setOf(
                    LanguageQualifier("zh")
                ), "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr", 6962, 28),
                ResourceItem(setOf(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 7926, 32)
            )
        )
    }
}
