/*
 * Gives Compose Multiplatform three localized strings by recording, for each key, where its text
 * sits in the packed .cvr string file of every locale folder. Each getter builds a StringResource
 * from an id, a key and a set of ResourceItems. Each ResourceItem pairs a qualifier set (a
 * language, sometimes with a region) with a file path, a byte offset and a byte length inside that
 * file. The library's resource reader later picks the item that best fits the current locale and
 * reads only that byte range. The getters share no state, can be called in any order, and every
 * call builds new objects.
 */
package app.resources.strings

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Builds the StringResource entries for the need-permission tips, my-gallery total count
// title and premium continue button.
@OptIn(InternalResourceApi::class)
object StringResourceFactory {
    /**
     * Returns the resource for need_permission_tips, with 19 items: 18 locale folders plus one
     * item with an empty qualifier set. For a German locale, the de item is chosen and the reader
     * takes 68 bytes starting at offset 5468 of values-de, which is bytes 5468 through 5535. For a
     * language with no item here, such as Swedish, only the empty-qualifier item is left, so 64
     * bytes at 4948 of the default values file are used. Byte lengths vary by script: the Hindi
     * entry is 132 bytes, while the default is 64.
     */
    fun getNeedPermissionTips(): StringResource {
        // The first argument is the id, which carries the "string:" prefix, and the second is the
        // bare key. Item order inside setOf does not drive selection; matching goes by each item's
        // qualifier set. Each qualifier set appears only once here, so no two items compete for
        // the same locale. Offsets and lengths are only meaningful for the exact .cvr files they
        // were computed against. If a strings file is rebuilt or edited, the matching numbers must
        // change with it, or the reader will slice the wrong bytes.
        return StringResource(
            "string:need_permission_tips",
            "need_permission_tips",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("ar")),
                    "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
                    6392L,
                    72L
                ),
                ResourceItem(
                    setOf(LanguageQualifier("de")),
                    "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
                    5468L,
                    68L
                ),
                ResourceItem(
                    setOf(LanguageQualifier("es"), RegionQualifier("ES")),
                    "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
                    5408L,
                    76L
                ),
                ResourceItem(
                    setOf(LanguageQualifier("es")),
                    "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
                    5416L,
                    76L
                ),
                ResourceItem(
                    setOf(LanguageQualifier("fil")),
                    "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
                    5444L,
                    88L
                ),
                ResourceItem(
                    setOf(LanguageQualifier("fr")),
                    "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
                    5572L,
                    80L
                ),
                ResourceItem(
                    setOf(LanguageQualifier("hi")),
                    "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
                    9632L,
                    132L
                ),
                ResourceItem(
                    setOf(LanguageQualifier("in")),
                    "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
                    5148L,
                    64L
                ),
                ResourceItem(
                    setOf(LanguageQualifier("it")),
                    "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
                    5844L,
                    96L
                ),
                ResourceItem(
                    setOf(LanguageQualifier("ja")),
                    "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
                    5864L,
                    76L
                ),
                ResourceItem(
                    setOf(LanguageQualifier("ko")),
                    "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
                    5720L,
                    76L
                ),
                ResourceItem(
                    setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                    "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
                    5324L,
                    76L
                ),
                ResourceItem(
                    setOf(LanguageQualifier("pt"), RegionQualifier("PT")),
                    "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
                    5324L,
                    76L
                ),
                ResourceItem(
                    setOf(LanguageQualifier("ru")),
                    "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
                    7564L,
                    112L
                ),
                ResourceItem(
                    setOf(LanguageQualifier("th")),
                    "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
                    8664L,
                    120L
                ),
                ResourceItem(
                    setOf(LanguageQualifier("vi")),
                    "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
                    5892L,
                    68L
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
                    4648L,
                    40L
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh")),
                    "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
                    4608L,
                    40L
                ),
                ResourceItem(
                    setOf(),
                    "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
                    4948L,
                    64L
                )
            )
        )
    }

    /**
     * Returns the resource for my_gallery_total_count_title, with the same 19 qualifier sets as
     * the other two getters. The two Spanish items show how region narrows the choice. A Spain
     * locale matches values-es-rES, which is 52 bytes at 5320. A Spanish locale with another
     * region is expected to fall back to the region-less values-es item, which is 52 bytes at
     * 5328. Portuguese has only region-qualified items, pt-BR and pt-PT, and no plain pt entry.
     */
    fun getMyGalleryTotalCountTitle(): StringResource {
        // Offsets are positions inside one particular file, so entries for different keys in the
        // same folder must not overlap. In values-de, this entry covers 5376 through 5427 (52
        // bytes), ending before need_permission_tips starts at 5468. Equal numbers in different
        // folders say nothing about the text: es-rES and es differ by only 8 bytes in offset yet
        // point into two separate files.
        return StringResource(
            "string:my_gallery_total_count_title",
            "my_gallery_total_count_title",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("ar")),
                    "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
                    6288L,
                    68L
                ),
                ResourceItem(
                    setOf(LanguageQualifier("de")),
                    "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
                    5376L,
                    52L
                ),
                ResourceItem(
                    setOf(LanguageQualifier("es"), RegionQualifier("ES")),
                    "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
                    5320L,
                    52L
                ),
                ResourceItem(
                    setOf(LanguageQualifier("es")),
                    "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
                    5328L,
                    52L
                ),
                ResourceItem(
                    setOf(LanguageQualifier("fil")),
                    "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
                    5348L,
                    56L
                ),
                ResourceItem(
                    setOf(LanguageQualifier("fr")),
                    "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
                    5484L,
                    52L
                ),
                ResourceItem(
                    setOf(LanguageQualifier("hi")),
                    "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
                    9516L,
                    56L
                ),
                ResourceItem(
                    setOf(LanguageQualifier("in")),
                    "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
                    5060L,
                    52L
                ),
                ResourceItem(
                    setOf(LanguageQualifier("it")),
                    "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
                    5752L,
                    52L
                ),
                ResourceItem(
                    setOf(LanguageQualifier("ja")),
                    "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
                    5760L,
                    56L
                ),
                ResourceItem(
                    setOf(LanguageQualifier("ko")),
                    "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
                    5628L,
                    52L
                ),
                ResourceItem(
                    setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                    "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
                    5232L,
                    52L
                ),
                ResourceItem(
                    setOf(LanguageQualifier("pt"), RegionQualifier("PT")),
                    "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
                    5232L,
                    52L
                ),
                ResourceItem(
                    setOf(LanguageQualifier("ru")),
                    "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
                    7456L,
                    60L
                ),
                ResourceItem(
                    setOf(LanguageQualifier("th")),
                    "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
                    8512L,
                    72L
                ),
                ResourceItem(
                    setOf(LanguageQualifier("vi")),
                    "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
                    5812L,
                    52L
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
                    4564L,
                    56L
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh")),
                    "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
                    4524L,
                    56L
                ),
                ResourceItem(
                    setOf(),
                    "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
                    4860L,
                    52L
                )
            )
        )
    }

    /**
     * Returns the resource for premium_continue_button, with the same locale coverage and
     * empty-qualifier default as the other getters. The pt-BR and pt-PT items share offset 5528
     * but have lengths 43 and 47. They read different files, so a shared offset does not mean
     * shared text, and each length must match its own file.
     */
    fun getPremiumContinueButton(): StringResource {
        // The Chinese entries split the same way as Portuguese and Spanish. zh-HK has its own
        // item, 39 bytes at 4816 of values-zh-rHK, and plain zh has 39 bytes at 4776 of values-zh.
        // The Hindi item sits furthest into its file, at offset 10004, which is within the Long
        // range used for all offsets. The empty-qualifier item, 43 bytes at 5132, is the one left
        // when the locale's language has no item of its own.
        return StringResource(
            "string:premium_continue_button",
            "premium_continue_button",
            setOf(
                ResourceItem(
                    setOf(LanguageQualifier("ar")),
                    "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
                    6652L,
                    47L
                ),
                ResourceItem(
                    setOf(LanguageQualifier("de")),
                    "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
                    5668L,
                    47L
                ),
                ResourceItem(
                    setOf(LanguageQualifier("es"), RegionQualifier("ES")),
                    "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
                    5620L,
                    47L
                ),
                ResourceItem(
                    setOf(LanguageQualifier("es")),
                    "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
                    5624L,
                    47L
                ),
                ResourceItem(
                    setOf(LanguageQualifier("fil")),
                    "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
                    5668L,
                    51L
                ),
                ResourceItem(
                    setOf(LanguageQualifier("fr")),
                    "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
                    5788L,
                    43L
                ),
                ResourceItem(
                    setOf(LanguageQualifier("hi")),
                    "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
                    10004L,
                    75L
                ),
                ResourceItem(
                    setOf(LanguageQualifier("in")),
                    "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
                    5348L,
                    47L
                ),
                ResourceItem(
                    setOf(LanguageQualifier("it")),
                    "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
                    6104L,
                    43L
                ),
                ResourceItem(
                    setOf(LanguageQualifier("ja")),
                    "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
                    6080L,
                    47L
                ),
                ResourceItem(
                    setOf(LanguageQualifier("ko")),
                    "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
                    5928L,
                    39L
                ),
                ResourceItem(
                    setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                    "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
                    5528L,
                    43L
                ),
                ResourceItem(
                    setOf(LanguageQualifier("pt"), RegionQualifier("PT")),
                    "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
                    5528L,
                    47L
                ),
                ResourceItem(
                    setOf(LanguageQualifier("ru")),
                    "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
                    7848L,
                    63L
                ),
                ResourceItem(
                    setOf(LanguageQualifier("th")),
                    "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
                    9020L,
                    75L
                ),
                ResourceItem(
                    setOf(LanguageQualifier("vi")),
                    "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
                    6132L,
                    47L
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
                    4816L,
                    39L
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh")),
                    "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
                    4776L,
                    39L
                ),
                ResourceItem(
                    setOf(),
                    "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
                    5132L,
                    43L
                )
            )
        )
    }
}
