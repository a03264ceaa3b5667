/*
 * Three settings-screen strings are exposed as StringResource values, and each one is built by its
 * own private builder the first time it is read. A builder gives the resource an id made of
 * "string:" plus its key, and one ResourceItem per qualifier set that names a string table file
 * and a byte range in it. The Compose resources library matches an item's qualifiers against the
 * current language and region, then reads the bytes that item names. All three builders list the
 * same nineteen qualifier sets, so adding a locale means adding an item, with that file's own
 * offsets, to each builder.
 */
package app.resources.strings

import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// String resources for the settings screens. Each item points at the entry's offset and size
// in the per-locale string table, and the item with no qualifiers is the default.
public object SettingsStringResources {
    /**
     * The lazy delegate runs in its default synchronized mode, so the resource is built only once
     * even if several threads read the property at the same time. Later reads return the cached
     * object. Building it opens no file: it only records where each locale's text lies.
     */
    public val settings_terms_of_service: StringResource by lazy { buildTermsOfServiceResource() }

    /**
     * Built the same way as terms of service. In every table shown, this entry starts one byte
     * after the terms of service entry ends, so its offsets depend on that entry's sizes. For
     * example, in the ar table, terms of service starts at 13168 and is 61 bytes long, so it ends
     * at 13228, and vibration starts at 13230.
     */
    public val settings_vibration: StringResource by lazy { buildVibrationResource() }

    /**
     * In every table shown, this entry is the third of the three and starts one byte after
     * vibration ends. For example, in the ru table, vibration starts at 15758 and is 50 bytes
     * long, so it ends at 15807, and settings starts at 15809.
     */
    public val settings: StringResource by lazy { buildSettingsResource() }

    /**
     * Region-qualified and language-only items point at different files: es-ES reads 10832 in its
     * own table, while plain es reads 10856 in another, so the two texts can differ. pt appears
     * only with the BR and PT regions and has no language-only item, while zh has both zh-HK and
     * plain zh. Sizes differ by locale for the same key. For example, the default is 57 bytes, hi
     * is 85 and th is 113, because each size counts the bytes stored in that locale's table. If an
     * offset or size no longer matches its file, the read returns bytes from a different entry.
     */
    private fun buildTermsOfServiceResource(): StringResource = StringResource(
        id = "string:settings_terms_of_service",
        key = "settings_terms_of_service",
        items = setOf(
            ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr", 13168,
            61),
            ResourceItem(setOf(LanguageQualifier("de")), "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr", 10780,
            61),
            ResourceItem(setOf(LanguageQualifier(language = "es"), RegionQualifier(region = "ES")), "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr", 10832,
            61),
            ResourceItem(setOf(LanguageQualifier("es")), "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr", 10856,
            61),
            ResourceItem(setOf(LanguageQualifier("fil")), "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr", 11316,
            65),
            ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr", 11388,
            65),
            ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr", 19884,
            85),
            ResourceItem(setOf(LanguageQualifier("in")), "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr", 10356,
            61),
            ResourceItem(setOf(LanguageQualifier("it")), "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr", 11736,
            77),
            ResourceItem(setOf(LanguageQualifier("ja")), "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr", 11908,
            65),
            ResourceItem(setOf(LanguageQualifier("ko")), "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr", 10924,
            57),
            ResourceItem(setOf(LanguageQualifier(language = "pt"), RegionQualifier(region = "BR")), "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr", 10692,
            57),
            ResourceItem(setOf(LanguageQualifier(language = "pt"), RegionQualifier(region = "PT")), "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr", 10804,
            57),
            ResourceItem(setOf(LanguageQualifier("ru")), "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr", 15668,
            89),
            ResourceItem(setOf(LanguageQualifier("th")), "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr", 18864,
            113),
            ResourceItem(setOf(LanguageQualifier("vi")), "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr", 11832,
            69),
            ResourceItem(setOf(LanguageQualifier(language = "zh"), RegionQualifier(region = "HK")), "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr", 8864, 49
            ),
            ResourceItem(setOf(LanguageQualifier("zh")), "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr", 8804, 49
            ),
            ResourceItem(emptySet(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 9976,
            57),
        )
    )

    /**
     * Each offset here equals the terms of service offset in the same file plus that entry's size
     * plus one. For example, in the de table, 10780 + 61 + 1 = 10842, and in the zh-HK table, 8864
     * + 49 + 1 = 8914. If a terms of service text is lengthened or shortened in one table, this
     * item's offset for that file moves by the same amount. Its size must then be checked together
     * with the settings offset that follows it.
     */
    private fun buildVibrationResource(): StringResource = StringResource(
        id = "string:settings_vibration",
        key = "settings_vibration",
        items = setOf(
            ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr", 13230,
            50),
            ResourceItem(setOf(LanguageQualifier("de")), "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr", 10842,
            38),
            ResourceItem(setOf(LanguageQualifier(language = "es"), RegionQualifier(region = "ES")), "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr", 10894,
            42),
            ResourceItem(setOf(LanguageQualifier("es")), "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr", 10918,
            42),
            ResourceItem(setOf(LanguageQualifier("fil")), "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr", 11382,
            38),
            ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr", 11454,
            38),
            ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr", 19970,
            62),
            ResourceItem(setOf(LanguageQualifier("in")), "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr", 10418,
            38),
            ResourceItem(setOf(LanguageQualifier("it")), "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr", 11814,
            58),
            ResourceItem(setOf(LanguageQualifier("ja")), "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr", 11974,
            58),
            ResourceItem(setOf(LanguageQualifier("ko")), "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr", 10982,
            34),
            ResourceItem(setOf(LanguageQualifier(language = "pt"), RegionQualifier(region = "BR")), "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr", 10750,
            42),
            ResourceItem(setOf(LanguageQualifier(language = "pt"), RegionQualifier(region = "PT")), "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr", 10862,
            42),
            ResourceItem(setOf(LanguageQualifier("ru")), "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr", 15758,
            50),
            ResourceItem(setOf(LanguageQualifier("th")), "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr", 18978,
            82),
            ResourceItem(setOf(LanguageQualifier("vi")), "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr", 11902,
            42),
            ResourceItem(setOf(LanguageQualifier(language = "zh"), RegionQualifier(region = "HK")), "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr", 8914,
            34),
            ResourceItem(setOf(LanguageQualifier("zh")), "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr", 8854,
            34),
            ResourceItem(emptySet(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 10034,
            38),
        )
    )

    /**
     * The same one-byte spacing holds here. For example, in the default table, vibration starts at
     * 10034 and is 38 bytes long, and 10034 + 38 + 1 = 10073, which is where settings begins; that
     * entry is 28 bytes long. Sizes for this short key range from 24 bytes for ja, ko and both zh
     * items to 48 bytes for it. Because the three entries sit in sequence in each file, an edit to
     * any one of those files changes offsets across all three builders for that locale, and all
     * three must be updated together.
     */
    private fun buildSettingsResource(): StringResource = StringResource(
        id = "string:settings",
        key = "settings",
        items = setOf(
            ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr", 13281,
            40),
            ResourceItem(setOf(LanguageQualifier("de")), "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr", 10881,
            36),
            ResourceItem(setOf(LanguageQualifier(language = "es"), RegionQualifier(region = "ES")), "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr", 10937,
            28),
            ResourceItem(setOf(LanguageQualifier("es")), "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr", 10961,
            28),
            ResourceItem(setOf(LanguageQualifier("fil")), "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr", 11421,
            32),
            ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr", 11493,
            32),
            ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr", 20033,
            44),
            ResourceItem(setOf(LanguageQualifier("in")), "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr", 10457,
            28),
            ResourceItem(setOf(LanguageQualifier("it")), "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr", 11873,
            48),
            ResourceItem(setOf(LanguageQualifier("ja")), "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr", 12033,
            24),
            ResourceItem(setOf(LanguageQualifier("ko")), "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr", 11017,
            24),
            ResourceItem(setOf(LanguageQualifier(language = "pt"), RegionQualifier(region = "BR")), "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr", 10793,
            36),
            ResourceItem(setOf(LanguageQualifier(language = "pt"), RegionQualifier(region = "PT")), "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr", 10905,
            32),
            ResourceItem(setOf(LanguageQualifier("ru")), "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr", 15809,
            40),
            ResourceItem(setOf(LanguageQualifier("th")), "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr", 19061,
            44),
            ResourceItem(setOf(LanguageQualifier("vi")), "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr", 11945,
            32),
            ResourceItem(setOf(LanguageQualifier(language = "zh"), RegionQualifier(region = "HK")), "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr", 8949,
            24),
            ResourceItem(setOf(LanguageQualifier("zh")), "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr", 8889,
            24),
            ResourceItem(emptySet(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 10073,
            28),
        )
    )
}
