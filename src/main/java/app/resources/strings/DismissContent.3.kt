/*
 * Declares three string resources as extension properties on Res.string, each listing where one
 * localized string sits in every locale's compiled strings file. Each getter builds a fresh
 * StringResource on every read, pairing a qualifier set (language, or language plus region) with a
 * file path, a byte offset and a size. When a string is requested, the Compose resources runtime
 * chooses the item whose qualifiers best fit the current locale, taking language plus region over
 * language alone, and falls back to the item with the empty qualifier set. The offsets and sizes
 * are only valid for the exact strings files they were computed from, so any change to those files
 * means updating every number here.
 */
package app.resources.strings

import app.resources.qualifiers.SupportUtils.languageSet
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Localized string resources for the library-finished tips, the guide repeat hint
// and the complete-share text. Each item gives the offset and size of the string
// inside the per-locale strings file.
internal val Res.string.complete_share: StringResource
    get() = StringResource(
        id = "string:complete_share",
        key = "complete_share",
        items = setOf(
            ResourceItem(
                languageSet("ar"),
                "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
                806, 38
            ),
            ResourceItem(
                languageSet("de"),
                "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
                738, 30
            ),
            ResourceItem(
                setOf(LanguageQualifier("es"), RegionQualifier("ES")),
                "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
                718, 34
            ),
            ResourceItem(
                languageSet("es"),
                "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
                750, 38
            ),
            ResourceItem(
                languageSet("fil"),
                "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
                706, 34
            ),
            ResourceItem(
                languageSet("fr"),
                "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
                726, 34
            ),
            ResourceItem(
                languageSet("hi"),
                "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
                1258, 38
            ),
            ResourceItem(
                languageSet("in"),
                "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
                670, 34
            ),
            ResourceItem(
                languageSet("it"),
                "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
                750, 50
            ),
            ResourceItem(
                languageSet("ja"),
                "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
                754, 34
            ),
            ResourceItem(
                languageSet("ko"),
                "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
                762, 30
            ),
            ResourceItem(
                setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
                738, 38
            ),
            ResourceItem(
                setOf(LanguageQualifier("pt"), RegionQualifier("PT")),
                "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
                746, 38
            ),
            ResourceItem(
                languageSet("ru"),
                "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
                954, 50
            ),
            ResourceItem(
                languageSet("th"),
                "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
                1206, 38
            ),
            ResourceItem(
                languageSet("vi"),
                "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
                758, 34
            ),
            ResourceItem(
                setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
                634, 30
            ),
            ResourceItem(
                languageSet("zh"),
                "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
                634, 30
            ),
            ResourceItem(
                setOf(),
                "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
                667, 30
            ),
        )
    )

/**
 * Keeps the same layout as complete_share, with the id always set to the key plus a "string:"
 * prefix; if the two disagree, lookups by id and by key no longer point at the same entry. Each
 * item's text occupies size bytes starting at offset in its own file: for Hindi, that is bytes
 * 6695 through 6967 of values-hi. The Chinese and Hong Kong Chinese items both read 3311 and 97,
 * but from two different files, so they only match by position. A locale with no listed language,
 * such as Polish, resolves to the default item at 3484 and 97.
 */
internal val Res.string.guide_repeat_hint: StringResource
    get() = StringResource(
        id = "string:guide_repeat_hint",
        key = "guide_repeat_hint",
        items = setOf(
            ResourceItem(
                languageSet("ar"),
                "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
                4479, 141
            ),
            ResourceItem(
                languageSet("de"),
                "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
                3907, 125
            ),
            ResourceItem(
                setOf(LanguageQualifier("es"), RegionQualifier("ES")),
                "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
                3907, 105
            ),
            ResourceItem(
                languageSet("es"),
                "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
                3939, 105
            ),
            ResourceItem(
                languageSet("fil"),
                "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
                3871, 125
            ),
            ResourceItem(
                languageSet("fr"),
                "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
                3987, 101
            ),
            ResourceItem(
                languageSet("hi"),
                "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
                6695, 273
            ),
            ResourceItem(
                languageSet("in"),
                "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
                3623, 101
            ),
            ResourceItem(
                languageSet("it"),
                "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
                4283, 129
            ),
            ResourceItem(
                languageSet("ja"),
                "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
                4151, 173
            ),
            ResourceItem(
                languageSet("ko"),
                "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
                4091, 137
            ),
            ResourceItem(
                setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
                3859, 93
            ),
            ResourceItem(
                setOf(LanguageQualifier("pt"), RegionQualifier("PT")),
                "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
                3851, 93
            ),
            ResourceItem(
                languageSet("ru"),
                "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
                5335, 161
            ),
            ResourceItem(
                languageSet("th"),
                "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
                5979, 245
            ),
            ResourceItem(
                languageSet("vi"),
                "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
                4143, 129
            ),
            ResourceItem(
                setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
                3311, 97
            ),
            ResourceItem(
                languageSet("zh"),
                "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
                3311, 97
            ),
            ResourceItem(
                setOf(),
                "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
                3484, 97
            ),
        )
    )

/**
 * Follows the same matching as the two resources above. For example, a Spain Spanish locale picks
 * the es-ES item at 4522, size 73. A Mexican Spanish locale matches no region, so it uses the
 * language-only es item at 4542, size 73. The Brazil and Portugal Portuguese items share offset
 * 4454 but have sizes 73 and 65, which shows that each offset is read against its own file only.
 * There is no plain pt item, so the only items that mention Portuguese are these two with a
 * region.
 */
internal val Res.string.library_finished_all_tips: StringResource
    get() = StringResource(
        id = "string:library_finished_all_tips",
        key = "library_finished_all_tips",
        items = setOf(
            ResourceItem(
                languageSet("ar"),
                "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
                5286, 93
            ),
            ResourceItem(
                languageSet("de"),
                "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
                4566, 81
            ),
            ResourceItem(
                setOf(LanguageQualifier("es"), RegionQualifier("ES")),
                "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
                4522, 73
            ),
            ResourceItem(
                languageSet("es"),
                "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
                4542, 73
            ),
            ResourceItem(
                languageSet("fil"),
                "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
                4546, 81
            ),
            ResourceItem(
                languageSet("fr"),
                "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
                4658, 81
            ),
            ResourceItem(
                languageSet("hi"),
                "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
                7990, 141
            ),
            ResourceItem(
                languageSet("in"),
                "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
                4250, 85
            ),
            ResourceItem(
                languageSet("it"),
                "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
                4982, 77
            ),
            ResourceItem(
                languageSet("ja"),
                "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
                4886, 85
            ),
            ResourceItem(
                languageSet("ko"),
                "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
                4798, 81
            ),
            ResourceItem(
                setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
                4454, 73
            ),
            ResourceItem(
                setOf(LanguageQualifier("pt"), RegionQualifier("PT")),
                "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
                4454, 65
            ),
            ResourceItem(
                languageSet("ru"),
                "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
                6354, 105
            ),
            ResourceItem(
                languageSet("th"),
                "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
                7122, 129
            ),
            ResourceItem(
                languageSet("vi"),
                "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
                4838, 89
            ),
            ResourceItem(
                setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
                3818, 65
            ),
            ResourceItem(
                languageSet("zh"),
                "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
                3818, 65
            ),
            ResourceItem(
                setOf(),
                "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
                4126, 77
            ),
        )
    )
