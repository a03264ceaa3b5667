/*
 * Builds three Compose Multiplatform StringResource descriptors, one per string key, each mapping
 * locale qualifiers to an entry inside a per-locale strings.commonMain.cvr file. Calling invoke
 * runs the three private builders in a fixed order and returns their results as a single list
 * typed as Any. The builders share no state. They repeat the same package directory and the same
 * nineteen locale variants, one of them unqualified. At lookup time the resources library matches
 * the current language and region against each item's qualifiers, then reads the entry at that
 * item's offset and size.
 */
package app.resources.strings

import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Implements Function0<Any>, so an instance can be invoked like a zero-argument lambda, as in
 * ClientType()(), to obtain the descriptors. The class holds no fields, so every invocation
 * constructs fresh StringResource and ResourceItem objects instead of returning a cached list.
 * Callers that need the same instances across uses should keep the returned value themselves.
 * Because the declared result is Any, a caller must cast it to a List before indexing.
 */
class ClientType : Function0<Any> {

    /**
     * The list order is fixed: index 0 is dialog_gift_cancel, index 1 is
     * dialog_remove_watermark_vip and index 2 is color_loading_out_time. A caller reading by
     * position depends on this order, so inserting or reordering builder calls shifts those
     * indices. Each builder is declared to return Any even though it returns a StringResource, so
     * listOf infers List<Any>. The invoke signature then widens that list to Any again.
     */
    override fun invoke(): Any =
        listOf(buildDialogGiftCancel(), buildDialogRemoveWatermarkVip(), buildColorLoadingOutTime())

    /**
     * Describes the dialog_gift_cancel string across nineteen locale variants. Each ResourceItem
     * pairs a qualifier set with one values-* directory, and offset and size give the slice of
     * that directory's strings.commonMain.cvr file holding this entry. For example, the Hindi item
     * reads 62 bytes starting at 3662, that is bytes 3662 to 3723. These numbers hold only for the
     * current contents of those files. If a file's contents change, the offset and size recorded
     * here for that file must be brought in line with it.
     */
    private fun buildDialogGiftCancel(): Any {
        // The set holds one item per distinct qualifier set, so the library can choose among them.
        // The item with emptySet() qualifiers, backed by the plain values directory, is the
        // fallback when no language matches. Region-qualified items sit beside their language-only
        // counterparts: a device set to es-ES can match the es-rES item (offset 2214, size 38),
        // while es-MX falls to the es item (offset 2242, size 38). The zh-rHK and zh items both
        // use offset 1966 and size 34, but in different files, so they are separate reads despite
        // the equal numbers.
        return StringResource(
            id = "string:dialog_gift_cancel",
            key = "dialog_gift_cancel",
            items = setOf(
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ar")),
                    path = "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
                    offset = 2454,
                    size = 42,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("de")),
                    path = "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
                    offset = 2190,
                    size = 34,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("es"), RegionQualifier("ES")),
                    path = "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
                    offset = 2214,
                    size = 38,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("es")),
                    path = "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
                    offset = 2242,
                    size = 38,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("fil")),
                    path = "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
                    offset = 2198,
                    size = 42,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("fr")),
                    path = "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
                    offset = 2230,
                    size = 38,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("hi")),
                    path = "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
                    offset = 3662,
                    size = 62,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("in")),
                    path = "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
                    offset = 2042,
                    size = 38,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("it")),
                    path = "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
                    offset = 2446,
                    size = 54,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ja")),
                    path = "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
                    offset = 2290,
                    size = 38,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ko")),
                    path = "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
                    offset = 2270,
                    size = 34,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                    path = "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
                    offset = 2222,
                    size = 38,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("PT")),
                    path = "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
                    offset = 2222,
                    size = 38,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ru")),
                    path = "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
                    offset = 2906,
                    size = 54,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("th")),
                    path = "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
                    offset = 3454,
                    size = 50,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("vi")),
                    path = "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
                    offset = 2362,
                    size = 42,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    path = "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
                    offset = 1966,
                    size = 34,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("zh")),
                    path = "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
                    offset = 1966,
                    size = 34,
                ),
                ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
                    offset = 2051,
                    size = 34,
                ),
            ),
        )
    }

    /**
     * Describes dialog_remove_watermark_vip with the same nineteen qualifier sets and directories
     * as the gift-cancel builder, so only the offsets and sizes differ. In every file the offset
     * here is larger than the gift-cancel one. In values-de, for example, it is 2869 here against
     * 2190 there, so the two entries occupy separate ranges of that file. Most variants here are
     * 39 bytes long. The exceptions are ar at 51, it at 55 and hi at 59, so a size cannot be
     * copied from one locale to another.
     */
    private fun buildDialogRemoveWatermarkVip(): Any {
        // Here pt-rBR and pt-rPT diverge (2877 versus 2865, both 39 bytes), whereas in the
        // gift-cancel builder both were 2222. Each pair of numbers is tied to its own file, so
        // matching values in one builder say nothing about another. The zh-rHK and zh items again
        // share offset 2525 and size 39. The default item reads bytes 2606 to 2644 of the
        // unqualified values file. A locale whose language appears in none of the qualifier sets,
        // Polish for instance, resolves to it.
        return StringResource(
            id = "string:dialog_remove_watermark_vip",
            key = "dialog_remove_watermark_vip",
            items = setOf(
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ar")),
                    path = "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
                    offset = 3237,
                    size = 51,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("de")),
                    path = "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
                    offset = 2869,
                    size = 39,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("es"), RegionQualifier("ES")),
                    path = "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
                    offset = 2893,
                    size = 39,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("es")),
                    path = "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
                    offset = 2925,
                    size = 39,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("fil")),
                    path = "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
                    offset = 2861,
                    size = 39,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("fr")),
                    path = "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
                    offset = 2905,
                    size = 39,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("hi")),
                    path = "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
                    offset = 4825,
                    size = 59,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("in")),
                    path = "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
                    offset = 2685,
                    size = 39,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("it")),
                    path = "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
                    offset = 3165,
                    size = 55,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ja")),
                    path = "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
                    offset = 3009,
                    size = 39,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ko")),
                    path = "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
                    offset = 2977,
                    size = 39,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                    path = "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
                    offset = 2877,
                    size = 39,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("PT")),
                    path = "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
                    offset = 2865,
                    size = 39,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ru")),
                    path = "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
                    offset = 3825,
                    size = 39,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("th")),
                    path = "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
                    offset = 4417,
                    size = 39,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("vi")),
                    path = "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
                    offset = 3097,
                    size = 39,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    path = "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
                    offset = 2525,
                    size = 39,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("zh")),
                    path = "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
                    offset = 2525,
                    size = 39,
                ),
                ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
                    offset = 2606,
                    size = 39,
                ),
            ),
        )
    }

    /**
     * Describes color_loading_out_time, whose offsets all lie between 211 and 519 and sit below
     * the other two keys' offsets in the same file. Sizes vary widely by locale, from 54 for zh
     * and zh-rHK to 146 for th. A length read from one locale's file therefore says nothing about
     * another's. As in the other two builders, the id is the key with a "string:" prefix.
     */
    private fun buildColorLoadingOutTime(): Any {
        // Here es-rES and es start at the same offset 267 but differ in size, 74 against 82. A
        // device set to es-ES therefore reads bytes 267 to 340 of the values-es-rES file, while
        // other Spanish regions read bytes 267 to 348 of values-es. The same split appears for pt:
        // pt-rBR reads 82 bytes from 283 and pt-rPT reads 78 bytes from 295. The fallback item,
        // used when the language matches none of the eighteen qualified entries, reads 66 bytes
        // from offset 256 of the plain values file.
        return StringResource(
            id = "string:color_loading_out_time",
            key = "color_loading_out_time",
            items = setOf(
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ar")),
                    path = "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
                    offset = 319,
                    size = 86,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("de")),
                    path = "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
                    offset = 307,
                    size = 66,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("es"), RegionQualifier("ES")),
                    path = "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
                    offset = 267,
                    size = 74,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("es")),
                    path = "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
                    offset = 267,
                    size = 82,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("fil")),
                    path = "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
                    offset = 243,
                    size = 74,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("fr")),
                    path = "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
                    offset = 287,
                    size = 66,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("hi")),
                    path = "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
                    offset = 519,
                    size = 118,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("in")),
                    path = "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
                    offset = 239,
                    size = 62,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("it")),
                    path = "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
                    offset = 259,
                    size = 66,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ja")),
                    path = "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
                    offset = 271,
                    size = 90,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ko")),
                    path = "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
                    offset = 275,
                    size = 82,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                    path = "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
                    offset = 283,
                    size = 82,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("PT")),
                    path = "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
                    offset = 295,
                    size = 78,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("ru")),
                    path = "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
                    offset = 371,
                    size = 94,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("th")),
                    path = "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
                    offset = 451,
                    size = 146,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("vi")),
                    path = "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
                    offset = 287,
                    size = 66,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    path = "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
                    offset = 211,
                    size = 54,
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("zh")),
                    path = "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
                    offset = 211,
                    size = 54,
                ),
                ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
                    offset = 256,
                    size = 66,
                ),
            ),
        )
    }
}
