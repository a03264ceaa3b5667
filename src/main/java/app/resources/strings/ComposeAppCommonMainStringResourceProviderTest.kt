/*
 * Describes three localized strings for the Compose Multiplatform resource system, each as a
 * StringResource whose items map a set of locale qualifiers to a compiled strings file and a byte
 * range inside it. Every builder follows one shape: an id formed as "string:" plus the key, then
 * nineteen ResourceItems covering the same eighteen qualified locales plus one unqualified
 * default. The builders share no state and can be called in any order, and each call creates new
 * objects. The class is a zero-argument function type, so its instances are called like functions
 * through invoke.
 */
package app.resources.strings

import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Builds string resources, each listing its per-language resource items.
 */
class ComposeAppCommonMainStringResourceProviderTest : () -> Any {

    /**
     * Implementing () -> Any lets an instance be called as provider(), which runs this operator.
     * The body throws a RuntimeException that carries no message, so such a call ends in that
     * exception rather than returning a value.
     */
    override operator fun invoke(): Any {
        throw RuntimeException()
    }

    /**
     * Builds the month_1 string. The declared return type is Any, so a caller that wants the
     * StringResource API has to cast the result. At lookup the library compares the current locale
     * with each item's qualifiers and reads only the chosen item's byte range. A locale with no
     * closer match, such as a device set to a language that is not listed here, falls back to the
     * item with the empty qualifier set.
     */
    private fun createMonth1Resource(): Any {
        // Each ResourceItem takes its qualifiers, the path of a .cvr file, then the byte offset
        // and byte length of this entry in that file. The offsets line up with month_12. In the
        // default file month_12 spans 4398 plus 28 bytes and ends at 4426, and month_1 starts at
        // 4427, one byte later. The ar file shows the same gap (5646 + 32 = 5678, then 5679), and
        // so does de (4874 + 28 = 4902, then 4903). Editing text in a .cvr file shifts the later
        // entries, so reads through unchanged offsets would return the wrong bytes.
        return StringResource(
            id = "string:month_1",
            key = "month_1",
            items = setOf(
                ResourceItem(
                    setOf(LanguageQualifier("ar")),
                    "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
                    5679,
                    31
                ),
                ResourceItem(
                    setOf(LanguageQualifier("de")),
                    "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
                    4903,
                    23
                ),
                ResourceItem(
                    setOf(
                        LanguageQualifier("es"),
                        RegionQualifier("ES")
                    ),
                    "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
                    4839,
                    23
                ),
                ResourceItem(
                    setOf(LanguageQualifier("es")),
                    "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
                    4855,
                    23
                ),
                ResourceItem(
                    setOf(LanguageQualifier("fil")),
                    "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
                    4859,
                    23
                ),
                ResourceItem(
                    setOf(LanguageQualifier("fr")),
                    "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
                    4991,
                    27
                ),
                ResourceItem(
                    setOf(LanguageQualifier("hi")),
                    "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
                    8567,
                    35
                ),
                ResourceItem(
                    setOf(LanguageQualifier("in")),
                    "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
                    4563,
                    27
                ),
                ResourceItem(
                    setOf(LanguageQualifier("it")),
                    "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
                    5299,
                    27
                ),
                ResourceItem(
                    setOf(LanguageQualifier("ja")),
                    "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
                    5219,
                    23
                ),
                ResourceItem(
                    setOf(LanguageQualifier("ko")),
                    "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
                    5111,
                    23
                ),
                ResourceItem(
                    setOf(
                        LanguageQualifier("pt"),
                        RegionQualifier("BR")
                    ),
                    "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
                    4767,
                    27
                ),
                ResourceItem(
                    setOf(
                        LanguageQualifier("pt"),
                        RegionQualifier("PT")
                    ),
                    "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
                    4759,
                    27
                ),
                ResourceItem(
                    setOf(LanguageQualifier("ru")),
                    "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
                    6807,
                    31
                ),
                ResourceItem(
                    setOf(LanguageQualifier("th")),
                    "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
                    7647,
                    39
                ),
                ResourceItem(
                    setOf(LanguageQualifier("vi")),
                    "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
                    5211,
                    35
                ),
                ResourceItem(
                    setOf(
                        LanguageQualifier("zh"),
                        RegionQualifier("HK")
                    ),
                    "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
                    4087,
                    23
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh")),
                    "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
                    4087,
                    23
                ),
                ResourceItem(
                    setOf(),
                    "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
                    4427,
                    27
                )
            )
        )
    }

    /**
     * Builds color_loading_tips_2, a longer text than the month names. Its lengths run from 52
     * bytes in ar to 120 in th, while the month entries stay between 23 and 44. Its offsets sit
     * near the start of each file, from 319 to 731, while the month entries lie between roughly
     * 4000 and 8600. The two kinds of entry therefore occupy different regions of the same files.
     */
    private fun createColorLoadingTips2Resource(): Any {
        // Regional and plain entries for one language point at different files and can hold
        // different text. For example, es-ES reads 64 bytes at offset 395 in values-es-rES, while
        // plain es reads 68 bytes at 403 in values-es. A Spain locale matches the regional item,
        // and other Spanish-speaking regions match the plain es item. In contrast, zh-HK and zh
        // share offset 319 and length 68, though they sit in separate files. That only means both
        // entries occupy the same position; equal numbers do not prove equal text. Every item has
        // a distinct path, so the set keeps all nineteen.
        return StringResource(
            id = "string:color_loading_tips_2",
            key = "color_loading_tips_2",
            items = setOf(
                ResourceItem(
                    setOf(LanguageQualifier("ar")),
                    "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
                    463,
                    52
                ),
                ResourceItem(
                    setOf(LanguageQualifier("de")),
                    "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
                    423,
                    56
                ),
                ResourceItem(
                    setOf(
                        LanguageQualifier("es"),
                        RegionQualifier("ES")
                    ),
                    "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
                    395,
                    64
                ),
                ResourceItem(
                    setOf(LanguageQualifier("es")),
                    "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
                    403,
                    68
                ),
                ResourceItem(
                    setOf(LanguageQualifier("fil")),
                    "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
                    379,
                    72
                ),
                ResourceItem(
                    setOf(LanguageQualifier("fr")),
                    "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
                    407,
                    60
                ),
                ResourceItem(
                    setOf(LanguageQualifier("hi")),
                    "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
                    731,
                    100
                ),
                ResourceItem(
                    setOf(LanguageQualifier("in")),
                    "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
                    363,
                    56
                ),
                ResourceItem(
                    setOf(LanguageQualifier("it")),
                    "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
                    379,
                    64
                ),
                ResourceItem(
                    setOf(LanguageQualifier("ja")),
                    "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
                    423,
                    64
                ),
                ResourceItem(
                    setOf(LanguageQualifier("ko")),
                    "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
                    423,
                    64
                ),
                ResourceItem(
                    setOf(
                        LanguageQualifier("pt"),
                        RegionQualifier("BR")
                    ),
                    "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
                    419,
                    64
                ),
                ResourceItem(
                    setOf(
                        LanguageQualifier("pt"),
                        RegionQualifier("PT")
                    ),
                    "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
                    427,
                    60
                ),
                ResourceItem(
                    setOf(LanguageQualifier("ru")),
                    "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
                    531,
                    76
                ),
                ResourceItem(
                    setOf(LanguageQualifier("th")),
                    "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
                    715,
                    120
                ),
                ResourceItem(
                    setOf(LanguageQualifier("vi")),
                    "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
                    419,
                    72
                ),
                ResourceItem(
                    setOf(
                        LanguageQualifier("zh"),
                        RegionQualifier("HK")
                    ),
                    "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
                    319,
                    68
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh")),
                    "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
                    319,
                    68
                ),
                ResourceItem(
                    setOf(),
                    "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
                    372,
                    56
                )
            )
        )
    }

    /**
     * Builds month_12 with the same nineteen locales as the other builders. Its offsets are
     * smaller than month_1's in every file: by 33 in ar (5679 − 5646) and by 29 in the default
     * file (4427 − 4398). In each case the difference is month_12's own length plus one byte,
     * which places month_12 directly before month_1.
     */
    private fun createMonth12Resource(): Any {
        // The sizes here differ from month_1's per locale, for example 28 against 23 in de, 44
        // against 35 in hi and 24 against 23 in ja, so a length cannot be copied from one month to
        // another. The hi entry at 8522 and the th entry at 7602 have the largest offsets, meaning
        // values-hi and values-th hold the most bytes before this entry. The id again keeps the
        // rule of "string:" followed by the key.
        return StringResource(
            id = "string:month_12",
            key = "month_12",
            items = setOf(
                ResourceItem(
                    setOf(LanguageQualifier("ar")),
                    "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
                    5646,
                    32
                ),
                ResourceItem(
                    setOf(LanguageQualifier("de")),
                    "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
                    4874,
                    28
                ),
                ResourceItem(
                    setOf(
                        LanguageQualifier("es"),
                        RegionQualifier("ES")
                    ),
                    "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
                    4810,
                    28
                ),
                ResourceItem(
                    setOf(LanguageQualifier("es")),
                    "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
                    4826,
                    28
                ),
                ResourceItem(
                    setOf(LanguageQualifier("fil")),
                    "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
                    4830,
                    28
                ),
                ResourceItem(
                    setOf(LanguageQualifier("fr")),
                    "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
                    4962,
                    28
                ),
                ResourceItem(
                    setOf(LanguageQualifier("hi")),
                    "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
                    8522,
                    44
                ),
                ResourceItem(
                    setOf(LanguageQualifier("in")),
                    "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
                    4534,
                    28
                ),
                ResourceItem(
                    setOf(LanguageQualifier("it")),
                    "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
                    5270,
                    28
                ),
                ResourceItem(
                    setOf(LanguageQualifier("ja")),
                    "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
                    5194,
                    24
                ),
                ResourceItem(
                    setOf(LanguageQualifier("ko")),
                    "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
                    5086,
                    24
                ),
                ResourceItem(
                    setOf(
                        LanguageQualifier("pt"),
                        RegionQualifier("BR")
                    ),
                    "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
                    4738,
                    28
                ),
                ResourceItem(
                    setOf(
                        LanguageQualifier("pt"),
                        RegionQualifier("PT")
                    ),
                    "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
                    4730,
                    28
                ),
                ResourceItem(
                    setOf(LanguageQualifier("ru")),
                    "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
                    6770,
                    36
                ),
                ResourceItem(
                    setOf(LanguageQualifier("th")),
                    "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
                    7602,
                    44
                ),
                ResourceItem(
                    setOf(LanguageQualifier("vi")),
                    "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
                    5170,
                    40
                ),
                ResourceItem(
                    setOf(
                        LanguageQualifier("zh"),
                        RegionQualifier("HK")
                    ),
                    "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
                    4058,
                    28
                ),
                ResourceItem(
                    setOf(LanguageQualifier("zh")),
                    "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
                    4058,
                    28
                ),
                ResourceItem(
                    setOf(),
                    "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
                    4398,
                    28
                )
            )
        )
    }
}
