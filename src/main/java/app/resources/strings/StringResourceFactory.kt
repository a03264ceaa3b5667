/*
 * Builds Compose Multiplatform StringResource descriptors, each mapping one string key to
 * per-locale byte ranges inside generated .cvr files. Each builder creates 19 ResourceItems: 18
 * entries qualified by language, or by language plus region, and one unqualified default. It wraps
 * them in a StringResource whose id is the key prefixed with "string:". The builders read no
 * shared state and construct new objects on every call; the resources runtime later picks the item
 * that fits the current locale and reads its byte range. Two builders are private members of
 * StringResourceFactory, and two are file-private top-level functions that pass the same kind of
 * data positionally.
 */
package app.resources.strings

import app.resources.qualifiers.LanguageSets
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * The function-type supertype () -> Any? lets an instance be passed wherever a no-argument
 * function returning Any? is expected. caseIndex is a public read-only property fixed at
 * construction.
 */
class StringResourceFactory(
    val caseIndex: Int,
) : () -> Any? {

    /**
     * Sizes here vary per locale, from 40 bytes for ko, zh, zh-rHK and the default entry up to 64
     * bytes for th.
     */
    private fun premiumPriceWeekly(): StringResource {
        // Offset and size select a byte range inside the Arabic file: bytes 6816 through 6863,
        // since 6816 + 48 = 6864 is the first byte past the entry.
        val item0 = ResourceItem(
            qualifiers = LanguageSets.languageSet("ar"),
            path = "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
            offset = 6816,
            size = 48,
        )
        val item1 = ResourceItem(
            qualifiers = LanguageSets.languageSet("de"),
            path = "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
            offset = 5812,
            size = 44,
        )
        // Unlike the language-only entries, this one needs a language and a region qualifier, so
        // the set is built inline rather than through LanguageSets. It corresponds to the
        // values-es-rES folder, where the r prefix marks the region. A Spanish locale with region
        // ES can select it, while other Spanish locales fall back to item3.
        val item2 = ResourceItem(
            qualifiers = setOf(LanguageQualifier("es"), RegionQualifier("ES")),
            path = "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
            offset = 5756,
            size = 44,
        )
        // Offset 5760 differs from the 5756 in item2 because the path names a separate file.
        // Offsets only mean something within the file named by their own path.
        val item3 = ResourceItem(
            qualifiers = LanguageSets.languageSet("es"),
            path = "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
            offset = 5760,
            size = 44,
        )
        val item4 = ResourceItem(
            qualifiers = LanguageSets.languageSet("fil"),
            path = "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
            offset = 5832,
            size = 44,
        )
        val item5 = ResourceItem(
            qualifiers = LanguageSets.languageSet("fr"),
            path = "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
            offset = 5920,
            size = 44,
        )
        val item6 = ResourceItem(
            qualifiers = LanguageSets.languageSet("hi"),
            path = "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
            offset = 10208,
            size = 60,
        )
        // "in" is the older ISO code for Indonesian and matches the values-in folder name.
        val item7 = ResourceItem(
            qualifiers = LanguageSets.languageSet("in"),
            path = "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
            offset = 5492,
            size = 44,
        )
        val item8 = ResourceItem(
            qualifiers = LanguageSets.languageSet("it"),
            path = "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
            offset = 6244,
            size = 48,
        )
        val item9 = ResourceItem(
            qualifiers = LanguageSets.languageSet("ja"),
            path = "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
            offset = 6220,
            size = 44,
        )
        val item10 = ResourceItem(
            qualifiers = LanguageSets.languageSet("ko"),
            path = "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
            offset = 6056,
            size = 40,
        )
        val item11 = ResourceItem(
            qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
            path = "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
            offset = 5660,
            size = 44,
        )
        // Both Portuguese entries carry a region qualifier and there is no language-only pt entry.
        // A Portuguese locale with any region other than BR or PT therefore has no pt item to use
        // and reaches the default item18.
        val item12 = ResourceItem(
            qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("PT")),
            path = "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
            offset = 5664,
            size = 44,
        )
        val item13 = ResourceItem(
            qualifiers = LanguageSets.languageSet("ru"),
            path = "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
            offset = 8040,
            size = 52,
        )
        // At 64 bytes, th has the largest entry for this key, ahead of hi at 60.
        val item14 = ResourceItem(
            qualifiers = LanguageSets.languageSet("th"),
            path = "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
            offset = 9232,
            size = 64,
        )
        val item15 = ResourceItem(
            qualifiers = LanguageSets.languageSet("vi"),
            path = "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
            offset = 6288,
            size = 44,
        )
        val item16 = ResourceItem(
            qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
            path = "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
            offset = 4936,
            size = 40,
        )
        // This language-only Chinese entry is separate from item16. Chinese locales whose region
        // is not HK land here rather than on the unqualified default.
        val item17 = ResourceItem(
            qualifiers = LanguageSets.languageSet("zh"),
            path = "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
            offset = 4896,
            size = 40,
        )
        // An empty qualifier set marks the fallback entry, which is picked when no language entry
        // matches the current locale. It reads from the plain values folder.
        val item18 = ResourceItem(
            qualifiers = emptySet(),
            path = "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
            offset = 5264,
            size = 40,
        )
        // The id is the key with a "string:" prefix: key premium_price_weekly gives id
        // string:premium_price_weekly, so change both together. Every item has a different path,
        // so setOf keeps all 19 entries whatever equality ResourceItem uses.
        return StringResource(
            id = "string:premium_price_weekly",
            key = "premium_price_weekly",
            items = setOf(
                item0,
                item1,
                item2,
                item3,
                item4,
                item5,
                item6,
                item7,
                item8,
                item9,
                item10,
                item11,
                item12,
                item13,
                item14,
                item15,
                item16,
                item17,
                item18,
            ),
        )
    }

    /**
     * This has the same structure as premiumPriceWeekly but for color_small_block_encourage. Every
     * offset lies below 1000, and sizes run from 47 bytes, the smallest, up to 79 for hi.
     */
    private fun colorSmallBlockEncourage(): StringResource {
        val item0 = ResourceItem(
            qualifiers = LanguageSets.languageSet("ar"),
            path = "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
            offset = 573,
            size = 59,
        )
        val item1 = ResourceItem(
            qualifiers = LanguageSets.languageSet("de"),
            path = "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
            offset = 537,
            size = 51,
        )
        val item2 = ResourceItem(
            qualifiers = setOf(LanguageQualifier("es"), RegionQualifier("ES")),
            path = "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
            offset = 517,
            size = 47,
        )
        // The plain es entry holds 71 bytes while es-rES holds 47. The two Spanish variants
        // therefore carry text of different lengths rather than one repeating the other.
        val item3 = ResourceItem(
            qualifiers = LanguageSets.languageSet("es"),
            path = "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
            offset = 529,
            size = 71,
        )
        val item4 = ResourceItem(
            qualifiers = LanguageSets.languageSet("fil"),
            path = "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
            offset = 517,
            size = 47,
        )
        val item5 = ResourceItem(
            qualifiers = LanguageSets.languageSet("fr"),
            path = "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
            offset = 529,
            size = 47,
        )
        // hi spans bytes 937 through 1015, since 937 + 79 = 1016 is the first byte past the entry.
        val item6 = ResourceItem(
            qualifiers = LanguageSets.languageSet("hi"),
            path = "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
            offset = 937,
            size = 79,
        )
        val item7 = ResourceItem(
            qualifiers = LanguageSets.languageSet("in"),
            path = "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
            offset = 473,
            size = 55,
        )
        val item8 = ResourceItem(
            qualifiers = LanguageSets.languageSet("it"),
            path = "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
            offset = 509,
            size = 55,
        )
        val item9 = ResourceItem(
            qualifiers = LanguageSets.languageSet("ja"),
            path = "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
            offset = 557,
            size = 47,
        )
        val item10 = ResourceItem(
            qualifiers = LanguageSets.languageSet("ko"),
            path = "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
            offset = 549,
            size = 59,
        )
        val item11 = ResourceItem(
            qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
            path = "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
            offset = 541,
            size = 47,
        )
        val item12 = ResourceItem(
            qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("PT")),
            path = "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
            offset = 549,
            size = 47,
        )
        val item13 = ResourceItem(
            qualifiers = LanguageSets.languageSet("ru"),
            path = "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
            offset = 693,
            size = 63,
        )
        val item14 = ResourceItem(
            qualifiers = LanguageSets.languageSet("th"),
            path = "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
            offset = 941,
            size = 63,
        )
        val item15 = ResourceItem(
            qualifiers = LanguageSets.languageSet("vi"),
            path = "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
            offset = 561,
            size = 51,
        )
        val item16 = ResourceItem(
            qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
            path = "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
            offset = 449,
            size = 47,
        )
        // Both Chinese entries use offset 449 and size 47, but they read different files,
        // values-zh and values-zh-rHK, so equal numbers do not mean the same bytes.
        val item17 = ResourceItem(
            qualifiers = LanguageSets.languageSet("zh"),
            path = "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
            offset = 449,
            size = 47,
        )
        // This is the fallback for locales without a matching entry. Reading it takes bytes 486
        // through 532 of the default file.
        val item18 = ResourceItem(
            qualifiers = emptySet(),
            path = "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
            offset = 486,
            size = 47,
        )
        // Named arguments make each value's role explicit, so id, key and items cannot be swapped
        // by position the way they could in the top-level builders below.
        return StringResource(
            id = "string:color_small_block_encourage",
            key = "color_small_block_encourage",
            items = setOf(
                item0,
                item1,
                item2,
                item3,
                item4,
                item5,
                item6,
                item7,
                item8,
                item9,
                item10,
                item11,
                item12,
                item13,
                item14,
                item15,
                item16,
                item17,
                item18,
            ),
        )
    }
}

// Builds the string resource for the monthly premium rules text, with one item
// per supported locale and a default item without qualifiers.
private fun createPremiumRulesMonthlyString(): StringResource {
    // Here id, key and items are passed positionally, and each ResourceItem takes qualifiers,
    // path, offset and size in that order. Swapping the two integers would still compile but would
    // point at a different byte range. The Hindi entry, for example, spans 1621 bytes from offset
    // 10322, ending before byte 11943. That is far more than the 40 to 79 bytes of the class
    // builders' entries. Qualifier sets here come from LanguageSets.SupportUtils rather than
    // LanguageSets directly.
    return StringResource(
        "string:premium_rules_monthly", "premium_rules_monthly", setOf(
            ResourceItem(LanguageSets.SupportUtils.languageSet("ar"), 
                "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
                6910, 929),
            ResourceItem(LanguageSets.SupportUtils.languageSet("de"), 
                "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
                5898, 677),
            ResourceItem(setOf(LanguageQualifier("es"),RegionQualifier("ES")), 
                "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
                5842, 753),
            ResourceItem(LanguageSets.SupportUtils.languageSet("es"), 
                "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
                5846, 749),
            ResourceItem(LanguageSets.SupportUtils.languageSet("fil"), 
                "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
                5918, 817),
            ResourceItem(LanguageSets.SupportUtils.languageSet("fr"), 
                "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
                6006, 817),
            ResourceItem(LanguageSets.SupportUtils.languageSet("hi"), 
                "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
                10322, 1621),
            ResourceItem(LanguageSets.SupportUtils.languageSet("in"), 
                "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
                5582, 721),
            ResourceItem(LanguageSets.SupportUtils.languageSet("it"), 
                "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
                6334, 797),
            ResourceItem(LanguageSets.SupportUtils.languageSet("ja"), 
                "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
                6306, 841),
            ResourceItem(LanguageSets.SupportUtils.languageSet("ko"), 
                "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
                6138, 649),
            ResourceItem(setOf(LanguageQualifier("pt"),RegionQualifier("BR")), 
                "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
                5746, 741),
            ResourceItem(setOf(LanguageQualifier("pt"),RegionQualifier("PT")), 
                "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
                5750, 745),
            ResourceItem(LanguageSets.SupportUtils.languageSet("ru"), 
                "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
                8138, 1153),
            ResourceItem(LanguageSets.SupportUtils.languageSet("th"), 
                "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
                9342, 1593),
            ResourceItem(LanguageSets.SupportUtils.languageSet("vi"), 
                "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
                6374, 837),
            ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("HK")), 
                "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
                5018, 513),
            ResourceItem(LanguageSets.SupportUtils.languageSet("zh"), 
                "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
                4978, 513),
            ResourceItem(emptySet(),
                "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
                5346, 713)
        ))
}

/**
 * This builder for related_recommend_title uses the same 19 locale entries and positional layout
 * as createPremiumRulesMonthlyString. Being top-level and private, it is visible only within this
 * file.
 */
private fun createRelatedRecommendTitleString(): StringResource {
    // The es-rES and es entries share offset 9048 and size 55 but read different files. The
    // default entry reads 55 bytes from offset 8364 of the unqualified file. A new locale needs
    // its own ResourceItem here with a qualifier set, path and byte range. The empty-qualifier
    // entry has to stay so that unmatched locales still resolve to some text.
    return StringResource(
        "string:related_recommend_title", "related_recommend_title", setOf(
            ResourceItem(LanguageSets.SupportUtils.languageSet("ar"), 
                "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
                10884, 63),
            ResourceItem(LanguageSets.SupportUtils.languageSet("de"), 
                "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
                8900, 51),
            ResourceItem(setOf(LanguageQualifier("es"),RegionQualifier("ES")), 
                "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
                9048, 55),
            ResourceItem(LanguageSets.SupportUtils.languageSet("es"), 
                "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
                9048, 55),
            ResourceItem(LanguageSets.SupportUtils.languageSet("fil"), 
                "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
                9336, 67),
            ResourceItem(LanguageSets.SupportUtils.languageSet("fr"), 
                "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
                9396, 59),
            ResourceItem(LanguageSets.SupportUtils.languageSet("hi"), 
                "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
                16652, 87),
            ResourceItem(LanguageSets.SupportUtils.languageSet("in"), 
                "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
                8692, 51),
            ResourceItem(LanguageSets.SupportUtils.languageSet("it"), 
                "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
                9748, 59),
            ResourceItem(LanguageSets.SupportUtils.languageSet("ja"), 
                "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
                9768, 51),
            ResourceItem(LanguageSets.SupportUtils.languageSet("ko"), 
                "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
                9028, 59),
            ResourceItem(setOf(LanguageQualifier("pt"),RegionQualifier("BR")), 
                "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
                8900, 55),
            ResourceItem(setOf(LanguageQualifier("pt"),RegionQualifier("PT")), 
                "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
                8960, 55),
            ResourceItem(LanguageSets.SupportUtils.languageSet("ru"), 
                "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
                12976, 83),
            ResourceItem(LanguageSets.SupportUtils.languageSet("th"), 
                "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
                15724, 75),
            ResourceItem(LanguageSets.SupportUtils.languageSet("vi"), 
                "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
                9948, 55),
            ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("HK")), 
                "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
                7396, 47),
            ResourceItem(LanguageSets.SupportUtils.languageSet("zh"), 
                "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
                7368, 47),
            ResourceItem(emptySet(),
                "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
                8364, 55)
        ))
}
