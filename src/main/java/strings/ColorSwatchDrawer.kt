/*
 * Builds Compose Multiplatform StringResource descriptors by hand, one private builder per string
 * key, each pairing the key with the same 19 locale variants. Each ResourceItem names a set of
 * locale qualifiers, a per-locale .cvr file and a byte offset and size inside that file, so the
 * text is read from that slice rather than held in code. At runtime the resources library picks
 * the item whose qualifiers best match the current locale, and the item with an empty qualifier
 * set serves as the default when nothing more specific matches. The builders share no state and
 * can be called in any order; each call creates a new StringResource.
 */
package strings

import app.resources.qualifiers.LanguageSets
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Builders that each assemble a string resource with its per-locale file entries.
class ColorSwatchDrawer : () -> Any? {

    /**
     * Declares the resource with id "string:my_gallery_finished_empty_tips" and key
     * "my_gallery_finished_empty_tips". Plain languages get their qualifiers from
     * LanguageSets.Companion.languageSet, and regional variants build an explicit
     * LanguageQualifier plus RegionQualifier set. Under Spanish in Spain, the es-rES item is the
     * more specific match and reads 130 bytes from offset 5067 of values-es/rES. Under Spanish in
     * another region it falls back to the es item, 126 bytes from offset 5083. Offsets count
     * within each file separately, so the zh-rHK and zh items both start at 4303 yet read 126 and
     * 102 bytes from different files.
     */
    private fun buildMyGalleryFinishedEmptyTipsResource(): StringResource = StringResource(
        "string:my_gallery_finished_empty_tips", "my_gallery_finished_empty_tips", setOf(
            ResourceItem(LanguageSets.Companion.languageSet("ar"), "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr", 5959, 146),
            ResourceItem(LanguageSets.Companion.languageSet("de"), "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr", 5123, 130),
            ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr", 5067, 130),
            ResourceItem(LanguageSets.Companion.languageSet("es"), "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr", 5083, 126),
            ResourceItem(LanguageSets.Companion.languageSet("fil"), "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr", 5083, 130),
            ResourceItem(LanguageSets.Companion.languageSet("fr"), "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr", 5219, 134),
            ResourceItem(LanguageSets.Companion.languageSet("hi"), "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr", 8967, 266),
            ResourceItem(LanguageSets.Companion.languageSet("in"), "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr", 4791, 134),
            ResourceItem(LanguageSets.Companion.languageSet("it"), "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr", 5527, 110),
            ResourceItem(LanguageSets.Companion.languageSet("ja"), "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr", 5435, 170),
            ResourceItem(LanguageSets.Companion.languageSet("ko"), "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr", 5327, 150),
            ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr", 4995, 126),
            ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr", 4987, 114),
            ResourceItem(LanguageSets.Companion.languageSet("ru"), "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr", 7087, 198),
            ResourceItem(LanguageSets.Companion.languageSet("th"), "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr", 8047, 234),
            ResourceItem(LanguageSets.Companion.languageSet("vi"), "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr", 5499, 142),
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr", 4303, 126),
            ResourceItem(LanguageSets.Companion.languageSet("zh"), "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr", 4303, 102),
            ResourceItem(emptySet(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 4651, 106)
        )
    )

    /**
     * Declares "string:premium_price_monthly" under the key "premium_price_monthly" with the same
     * locale list and file paths as the other builders, but with its own offsets and sizes. The
     * Hindi item, for example, covers bytes 10150 through 10206 of values-hi (offset 10150, size
     * 57). Each pair is valid only while the matching .cvr file keeps the same layout. If a string
     * is added, removed or edited in that locale, entries after it can shift, and these numbers
     * then read the wrong bytes. The pt-rBR item reads 41 bytes from offset 5618 and the pt-rPT
     * item reads 41 from 5622, so each Portuguese region resolves to its own file and slice.
     */
    private fun buildPremiumPriceMonthlyResource(): StringResource = StringResource(
        "string:premium_price_monthly", "premium_price_monthly", setOf(
            ResourceItem(LanguageSets.Companion.languageSet("ar"), "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr", 6770, 45),
            ResourceItem(LanguageSets.Companion.languageSet("de"), "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr", 5766, 45),
            ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr", 5714, 41),
            ResourceItem(LanguageSets.Companion.languageSet("es"), "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr", 5718, 41),
            ResourceItem(LanguageSets.Companion.languageSet("fil"), "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr", 5786, 45),
            ResourceItem(LanguageSets.Companion.languageSet("fr"), "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr", 5878, 41),
            ResourceItem(LanguageSets.Companion.languageSet("hi"), "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr", 10150, 57),
            ResourceItem(LanguageSets.Companion.languageSet("in"), "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr", 5446, 45),
            ResourceItem(LanguageSets.Companion.languageSet("it"), "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr", 6202, 41),
            ResourceItem(LanguageSets.Companion.languageSet("ja"), "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr", 6178, 41),
            ResourceItem(LanguageSets.Companion.languageSet("ko"), "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr", 6014, 41),
            ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr", 5618, 41),
            ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr", 5622, 41),
            ResourceItem(LanguageSets.Companion.languageSet("ru"), "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr", 7990, 49),
            ResourceItem(LanguageSets.Companion.languageSet("th"), "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr", 9174, 57),
            ResourceItem(LanguageSets.Companion.languageSet("vi"), "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr", 6242, 45),
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr", 4894, 41),
            ResourceItem(LanguageSets.Companion.languageSet("zh"), "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr", 4854, 41),
            ResourceItem(emptySet(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 5218, 45)
        )
    )

    /**
     * Declares "string:open" under the key "open". It follows the same pattern: one item per
     * qualifier set, with the empty set as the last-resort default at
     * values/strings.commonMain.cvr, offset 5071, size 20. The pt-rBR and pt-rPT items both use
     * offset 5463 and size 20, but they point into different files, so the matching numbers do not
     * make them the same entry. Because the items are collected with setOf, an item repeated with
     * identical qualifiers, path, offset and size would collapse into one. When adding a locale,
     * add one ResourceItem here with that locale's file path and its own offset and size.
     */
    private fun buildOpenResource(): StringResource = StringResource(
        "string:open", "open", setOf(
            ResourceItem(LanguageSets.Companion.languageSet("ar"), "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr", 6563, 20),
            ResourceItem(LanguageSets.Companion.languageSet("de"), "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr", 5603, 20),
            ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr", 5551, 24),
            ResourceItem(LanguageSets.Companion.languageSet("es"), "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr", 5559, 20),
            ResourceItem(LanguageSets.Companion.languageSet("fil"), "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr", 5595, 20),
            ResourceItem(LanguageSets.Companion.languageSet("fr"), "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr", 5723, 20),
            ResourceItem(LanguageSets.Companion.languageSet("hi"), "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr", 9871, 32),
            ResourceItem(LanguageSets.Companion.languageSet("in"), "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr", 5283, 24),
            ResourceItem(LanguageSets.Companion.languageSet("it"), "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr", 6023, 20),
            ResourceItem(LanguageSets.Companion.languageSet("ja"), "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr", 6011, 28),
            ResourceItem(LanguageSets.Companion.languageSet("ko"), "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr", 5867, 20),
            ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr", 5463, 20),
            ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr", 5463, 20),
            ResourceItem(LanguageSets.Companion.languageSet("ru"), "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr", 7767, 32),
            ResourceItem(LanguageSets.Companion.languageSet("th"), "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr", 8915, 28),
            ResourceItem(LanguageSets.Companion.languageSet("vi"), "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr", 6043, 28),
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr", 4759, 20),
            ResourceItem(LanguageSets.Companion.languageSet("zh"), "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr", 4719, 20),
            ResourceItem(emptySet(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 5071, 20)
        )
    )
}
