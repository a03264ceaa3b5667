/*
 * Turns an integer index into a string-resource descriptor for the Compose resources library, so a
 * caller can hold a ClientType(index) as a plain () -> Any and get the descriptor only when it
 * invokes it. Indices 0 to 6, and every index outside 0 to 28, build a StringResource right here.
 * Each of those lists one ResourceItem per localized strings.commonMain.cvr file, saying where
 * that string's entry lies. Indices 7 to 28 each hand off to a named function. The only state is
 * the immutable index, so an instance can be invoked any number of times and in any order, and
 * each inline branch builds a fresh StringResource on every call.
 */
package app.resources.strings

import app.resources.qualifiers.LanguageSets
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Builds the string resource selected by index, listing each localized file with the
// offset and size of the entry inside it.
@OptIn(InternalResourceApi::class)
class ClientType(@JvmField val index: Int) : () -> Any {

    /**
     * The result depends only on the index passed to the constructor. The else makes the when
     * cover every Int: 0 to 6 build inline, 7 to 28 delegate, and all other values, negatives
     * included, fall to the finished string. The return type is Any because the class implements
     * () -> Any, so a caller has to cast before using the value as a StringResource, and a cast to
     * the wrong type fails at run time with ClassCastException. A new resource needs its own
     * branch placed before else; otherwise its index keeps landing on finished.
     */
    override fun invoke(): Any = when (index) {
        // Index 0 builds dialog_color_tips_last. In each inline branch the first argument is
        // "string:" followed by the name given as the second argument. The set holds 19 items: 14
        // plain languages through languageSet, four language-and-region pairs built directly from
        // LanguageQualifier and RegionQualifier, and one item with an empty qualifier set. The
        // empty set puts no language condition on that item, so it covers locales with no matching
        // entry. Here it starts at offset 1667 with size 50, so its range ends just before 1717.
        0 -> StringResource(
            "string:dialog_color_tips_last",
            "dialog_color_tips_last",
            setOf(
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("ar"),
                    path = "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
                    offset = 2014,
                    size = 54
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("de"),
                    path = "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
                    offset = 1786,
                    size = 66
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("es"), RegionQualifier("ES")),
                    path = "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
                    offset = 1826,
                    size = 50
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("es"),
                    path = "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
                    offset = 1858,
                    size = 50
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("fil"),
                    path = "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
                    offset = 1814,
                    size = 46
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("fr"),
                    path = "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
                    offset = 1842,
                    size = 50
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("hi"),
                    path = "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
                    offset = 3066,
                    size = 94
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("in"),
                    path = "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
                    offset = 1686,
                    size = 46
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("it"),
                    path = "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
                    offset = 1934,
                    size = 54
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("ja"),
                    path = "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
                    offset = 1886,
                    size = 62
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("ko"),
                    path = "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
                    offset = 1826,
                    size = 62
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                    path = "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
                    offset = 1842,
                    size = 46
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("PT")),
                    path = "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
                    offset = 1842,
                    size = 46
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("ru"),
                    path = "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
                    offset = 2410,
                    size = 34
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("th"),
                    path = "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
                    offset = 2886,
                    size = 86
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("vi"),
                    path = "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
                    offset = 1946,
                    size = 46
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    path = "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
                    offset = 1606,
                    size = 42
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("zh"),
                    path = "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
                    offset = 1606,
                    size = 42
                ),
                ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
                    offset = 1667,
                    size = 50
                )
            )
        )
        // Index 1 builds dialog_color_title, and in every file its entry starts one position past
        // the end of index 0's entry. In the default file, 1667 plus 50 ends before 1717, and this
        // entry starts at 1718. In ar, 2014 plus 54 ends before 2068, and this one starts at 2069.
        // The same chaining holds from index 0 through index 5 in each file. Every number here has
        // to match the bytes of its .cvr file, so if one entry in a file grows, the recorded
        // offsets of all later entries in that file stop pointing at the right place.
        1 -> StringResource(
            "string:dialog_color_title",
            "dialog_color_title",
            setOf(
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("ar"),
                    path = "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
                    offset = 2069,
                    size = 74
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("de"),
                    path = "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
                    offset = 1853,
                    size = 54
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("es"), RegionQualifier("ES")),
                    path = "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
                    offset = 1877,
                    size = 50
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("es"),
                    path = "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
                    offset = 1909,
                    size = 50
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("fil"),
                    path = "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
                    offset = 1861,
                    size = 50
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("fr"),
                    path = "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
                    offset = 1893,
                    size = 50
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("hi"),
                    path = "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
                    offset = 3161,
                    size = 86
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("in"),
                    path = "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
                    offset = 1733,
                    size = 46
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("it"),
                    path = "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
                    offset = 1989,
                    size = 66
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("ja"),
                    path = "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
                    offset = 1949,
                    size = 62
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("ko"),
                    path = "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
                    offset = 1889,
                    size = 62
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                    path = "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
                    offset = 1889,
                    size = 50
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("PT")),
                    path = "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
                    offset = 1889,
                    size = 50
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("ru"),
                    path = "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
                    offset = 2445,
                    size = 66
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("th"),
                    path = "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
                    offset = 2973,
                    size = 86
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("vi"),
                    path = "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
                    offset = 1993,
                    size = 66
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    path = "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
                    offset = 1649,
                    size = 54
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("zh"),
                    path = "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
                    offset = 1649,
                    size = 54
                ),
                ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
                    offset = 1718,
                    size = 50
                )
            )
        )
        // Index 2 builds dialog_continue_button. Following the chain, the default item starts at
        // 1718 plus 50 plus one, which is 1769, and it has size 42. The zh-rHK and zh items share
        // offset 1704 and size 46, as those two do in every inline branch. Both items are still
        // needed, because each names its own path and carries its own qualifiers. The folder
        // suffix in every path mirrors its qualifiers: values-zh-rHK pairs with language zh and
        // region HK, and the bare values folder pairs with the empty set.
        2 -> StringResource(
            "string:dialog_continue_button",
            "dialog_continue_button",
            setOf(
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("ar"),
                    path = "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
                    offset = 2144,
                    size = 46
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("de"),
                    path = "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
                    offset = 1908,
                    size = 38
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("es"), RegionQualifier("ES")),
                    path = "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
                    offset = 1928,
                    size = 42
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("es"),
                    path = "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
                    offset = 1960,
                    size = 42
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("fil"),
                    path = "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
                    offset = 1912,
                    size = 46
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("fr"),
                    path = "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
                    offset = 1944,
                    size = 42
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("hi"),
                    path = "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
                    offset = 3248,
                    size = 66
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("in"),
                    path = "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
                    offset = 1780,
                    size = 42
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("it"),
                    path = "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
                    offset = 2056,
                    size = 58
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("ja"),
                    path = "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
                    offset = 2012,
                    size = 42
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("ko"),
                    path = "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
                    offset = 1952,
                    size = 38
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                    path = "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
                    offset = 1940,
                    size = 42
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("PT")),
                    path = "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
                    offset = 1940,
                    size = 42
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("ru"),
                    path = "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
                    offset = 2512,
                    size = 58
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("th"),
                    path = "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
                    offset = 3060,
                    size = 78
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("vi"),
                    path = "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
                    offset = 2060,
                    size = 46
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    path = "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
                    offset = 1704,
                    size = 46
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("zh"),
                    path = "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
                    offset = 1704,
                    size = 46
                ),
                ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
                    offset = 1769,
                    size = 42
                )
            )
        )
        // Index 3 builds dialog_delete_button. The default item starts at 1769 plus 42 plus one,
        // which is 1812. In th, 3060 plus 78 plus one gives 3139. Offsets belong to their own
        // file, so equal or close numbers in different paths never overlap. Sizes run from 36,
        // shared by ar, in, ja, ko, th, vi and both zh items, up to 56 for it. The pt-rBR and
        // pt-rPT items both read 40 bytes at 1983.
        3 -> StringResource(
            "string:dialog_delete_button",
            "dialog_delete_button",
            setOf(
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("ar"),
                    path = "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
                    offset = 2191,
                    size = 36
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("de"),
                    path = "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
                    offset = 1947,
                    size = 40
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("es"), RegionQualifier("ES")),
                    path = "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
                    offset = 1971,
                    size = 40
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("es"),
                    path = "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
                    offset = 2003,
                    size = 40
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("fil"),
                    path = "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
                    offset = 1959,
                    size = 40
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("fr"),
                    path = "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
                    offset = 1987,
                    size = 40
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("hi"),
                    path = "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
                    offset = 3315,
                    size = 48
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("in"),
                    path = "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
                    offset = 1823,
                    size = 36
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("it"),
                    path = "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
                    offset = 2115,
                    size = 56
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("ja"),
                    path = "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
                    offset = 2055,
                    size = 36
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("ko"),
                    path = "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
                    offset = 1991,
                    size = 36
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                    path = "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
                    offset = 1983,
                    size = 40
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("PT")),
                    path = "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
                    offset = 1983,
                    size = 40
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("ru"),
                    path = "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
                    offset = 2571,
                    size = 48
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("th"),
                    path = "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
                    offset = 3139,
                    size = 36
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("vi"),
                    path = "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
                    offset = 2107,
                    size = 36
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    path = "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
                    offset = 1751,
                    size = 36
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("zh"),
                    path = "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
                    offset = 1751,
                    size = 36
                ),
                ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
                    offset = 1812,
                    size = 36
                )
            )
        )
        // Index 4 builds dialog_delete_content, which has the widest spread of sizes among the
        // inline branches. It runs from 53 for both zh items, through 85 for the default file, up
        // to 145 for hi and 129 for both ru and th. The default item starts at 1812 plus 36 plus
        // one, which is 1849. Because sizes differ this much between files, nothing can be copied
        // from one language's item to another's. Each one has to be read from its own file.
        4 -> StringResource(
            "string:dialog_delete_content",
            "dialog_delete_content",
            setOf(
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("ar"),
                    path = "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
                    offset = 2228,
                    size = 97
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("de"),
                    path = "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
                    offset = 1988,
                    size = 85
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("es"), RegionQualifier("ES")),
                    path = "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
                    offset = 2012,
                    size = 81
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("es"),
                    path = "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
                    offset = 2044,
                    size = 81
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("fil"),
                    path = "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
                    offset = 2000,
                    size = 81
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("fr"),
                    path = "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
                    offset = 2028,
                    size = 81
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("hi"),
                    path = "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
                    offset = 3364,
                    size = 145
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("in"),
                    path = "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
                    offset = 1860,
                    size = 69
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("it"),
                    path = "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
                    offset = 2172,
                    size = 101
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("ja"),
                    path = "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
                    offset = 2092,
                    size = 61
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("ko"),
                    path = "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
                    offset = 2028,
                    size = 93
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                    path = "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
                    offset = 2024,
                    size = 81
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("PT")),
                    path = "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
                    offset = 2024,
                    size = 81
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("ru"),
                    path = "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
                    offset = 2620,
                    size = 129
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("th"),
                    path = "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
                    offset = 3176,
                    size = 129
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("vi"),
                    path = "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
                    offset = 2144,
                    size = 97
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    path = "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
                    offset = 1788,
                    size = 53
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("zh"),
                    path = "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
                    offset = 1788,
                    size = 53
                ),
                ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
                    offset = 1849,
                    size = 85
                )
            )
        )
        // Index 5 builds dialog_delete_title, the last branch in the chain. Its default item
        // starts at 1849 plus 85 plus one, which is 1935, and in vi at 2144 plus 97 plus one,
        // which is 2242. In this branch es-rES has size 43 while es has 39, unlike indices 0 to 4,
        // where the two Spanish items had equal sizes. So a region item cannot be assumed to
        // mirror its base language, even when earlier branches happen to match.
        5 -> StringResource(
            "string:dialog_delete_title",
            "dialog_delete_title",
            setOf(
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("ar"),
                    path = "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
                    offset = 2326,
                    size = 39
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("de"),
                    path = "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
                    offset = 2074,
                    size = 39
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("es"), RegionQualifier("ES")),
                    path = "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
                    offset = 2094,
                    size = 43
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("es"),
                    path = "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
                    offset = 2126,
                    size = 39
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("fil"),
                    path = "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
                    offset = 2082,
                    size = 39
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("fr"),
                    path = "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
                    offset = 2110,
                    size = 43
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("hi"),
                    path = "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
                    offset = 3510,
                    size = 55
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("in"),
                    path = "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
                    offset = 1930,
                    size = 35
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("it"),
                    path = "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
                    offset = 2274,
                    size = 59
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("ja"),
                    path = "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
                    offset = 2154,
                    size = 55
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("ko"),
                    path = "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
                    offset = 2122,
                    size = 63
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                    path = "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
                    offset = 2106,
                    size = 39
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("PT")),
                    path = "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
                    offset = 2106,
                    size = 39
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("ru"),
                    path = "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
                    offset = 2750,
                    size = 47
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("th"),
                    path = "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
                    offset = 3306,
                    size = 39
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("vi"),
                    path = "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
                    offset = 2242,
                    size = 35
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    path = "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
                    offset = 1842,
                    size = 47
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("zh"),
                    path = "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
                    offset = 1842,
                    size = 47
                ),
                ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
                    offset = 1935,
                    size = 39
                )
            )
        )
        // Index 6 builds complete_invite. Its entries lie well before the chain of indices 0 to 5:
        // the default item reads 31 from offset 573, ending before 604, far below index 0's 1667.
        // Here pt-rBR starts at 632 and pt-rPT at 640, both with size 35. This is the first branch
        // where the two Portuguese items have different offsets, so they really are separate
        // files. The zh-rHK and zh items still share 532 and 31.
        6 -> StringResource(
            "string:complete_invite",
            "complete_invite",
            setOf(
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("ar"),
                    path = "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
                    offset = 688,
                    size = 35
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("de"),
                    path = "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
                    offset = 628,
                    size = 35
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("es"), RegionQualifier("ES")),
                    path = "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
                    offset = 608,
                    size = 35
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("es"),
                    path = "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
                    offset = 644,
                    size = 35
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("fil"),
                    path = "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
                    offset = 604,
                    size = 35
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("fr"),
                    path = "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
                    offset = 616,
                    size = 35
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("hi"),
                    path = "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
                    offset = 1072,
                    size = 75
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("in"),
                    path = "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
                    offset = 568,
                    size = 31
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("it"),
                    path = "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
                    offset = 608,
                    size = 31
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("ja"),
                    path = "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
                    offset = 644,
                    size = 31
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("ko"),
                    path = "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
                    offset = 656,
                    size = 31
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                    path = "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
                    offset = 632,
                    size = 35
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("PT")),
                    path = "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
                    offset = 640,
                    size = 35
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("ru"),
                    path = "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
                    offset = 808,
                    size = 51
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("th"),
                    path = "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
                    offset = 1068,
                    size = 39
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("vi"),
                    path = "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
                    offset = 656,
                    size = 31
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    path = "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
                    offset = 532,
                    size = 31
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("zh"),
                    path = "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
                    offset = 532,
                    size = 31
                ),
                ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
                    offset = 573,
                    size = 31
                )
            )
        )
        // From index 7 through 28, each branch calls a function with no arguments and passes its
        // value out unchanged as Any. These names are called unqualified inside invoke, so each
        // one must resolve from this class's scope, as a member, as an extension on ClientType, or
        // as a top-level function in this package or its imports. Index 7 calls
        // createDownloadImageResource. The call runs again on every invoke, and ClientType keeps
        // nothing from it.
        7 -> createDownloadImageResource()
        // Index 8 calls buildDownloadVideoString. Each delegated branch matches a single constant,
        // so the order of these lines has no effect on which function runs for which index.
        8 -> buildDownloadVideoString()
        // Index 9 calls buildDialogGiftCancel. Nothing in invoke catches exceptions, so anything
        // thrown by this call, or by any other branch, passes straight out to whoever invoked the
        // ClientType.
        9 -> buildDialogGiftCancel()
        // Index 10 calls createDialogGiftContent. If the numbers on the left are changed, callers
        // that pass a fixed index receive a different result, so the index-to-function pairs here
        // need to stay in step with whatever constructs ClientType values.
        10 -> createDialogGiftContent()
        // Index 11 calls buildBillingPremiumRestoreSuccess. Its result reaches the caller under
        // the same declared type Any as the inline StringResource branches, so the caller has to
        // cast it just the same.
        11 -> buildBillingPremiumRestoreSuccess()
        // Index 12 calls giftRewardResource.
        12 -> giftRewardResource()
        // Index 13 calls createDialogGiftTitle.
        13 -> createDialogGiftTitle()
        // Index 14 calls createDialogRatingButtonResource.
        14 -> createDialogRatingButtonResource()
        // Index 15 calls createDialogRatingLabelResource.
        15 -> createDialogRatingLabelResource()
        // Index 16 calls ratingTitleResource. The delegated functions are named with create, build
        // or no prefix at all, but that makes no difference to dispatch, which looks only at the
        // index.
        16 -> ratingTitleResource()
        // Index 17 calls createCompleteReplayResource.
        17 -> createCompleteReplayResource()
        // Index 18 calls createRemoveWatermarkContentResource.
        18 -> createRemoveWatermarkContentResource()
        // Index 19 calls createDialogRemoveWatermarkTitle.
        19 -> createDialogRemoveWatermarkTitle()
        // Index 20 calls buildDialogRemoveWatermarkVip.
        20 -> buildDialogRemoveWatermarkVip()
        // Index 21 calls buildRemoveWatermarkWatchString.
        21 -> buildRemoveWatermarkWatchString()
        // Index 22 calls buildDialogReplayButton.
        22 -> buildDialogReplayButton()
        // Index 23 calls buildColorLoadingOutTime.
        23 -> buildColorLoadingOutTime()
        // Index 24 calls replayContentResource.
        24 -> replayContentResource()
        // Index 25 calls dialogReplayTitleResource.
        25 -> dialogReplayTitleResource()
        // Index 26 calls errorRetryResource.
        26 -> errorRetryResource()
        // Index 27 calls exitAppTipsResource.
        27 -> exitAppTipsResource()
        // Index 28 calls createCompleteSaveResource and is the last delegated value. Every index
        // from 29 up, and every negative one, reaches the else that follows and gets finished.
        // That means an out-of-range index yields a real string rather than an error. In the
        // finished branch, the default item reads 28 from 2945, ending before 2973. The pt-rBR and
        // pt-rPT items start at 3260 and 3248. The es-rES item has size 28 while es has 32, so
        // none of those pairs can share numbers.
        28 -> createCompleteSaveResource()
        else -> StringResource(
            "string:finished",
            "finished",
            setOf(
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("ar"),
                    path = "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
                    offset = 3712,
                    size = 32
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("de"),
                    path = "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
                    offset = 3256,
                    size = 24
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("es"), RegionQualifier("ES")),
                    path = "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
                    offset = 3280,
                    size = 28
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("es"),
                    path = "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
                    offset = 3308,
                    size = 32
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("fil"),
                    path = "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
                    offset = 3228,
                    size = 28
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("fr"),
                    path = "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
                    offset = 3300,
                    size = 28
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("hi"),
                    path = "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
                    offset = 5512,
                    size = 56
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("in"),
                    path = "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
                    offset = 3044,
                    size = 28
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("it"),
                    path = "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
                    offset = 3628,
                    size = 32
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("ja"),
                    path = "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
                    offset = 3444,
                    size = 24
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("ko"),
                    path = "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
                    offset = 3420,
                    size = 24
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                    path = "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
                    offset = 3260,
                    size = 32
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("pt"), RegionQualifier("PT")),
                    path = "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
                    offset = 3248,
                    size = 32
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("ru"),
                    path = "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
                    offset = 4364,
                    size = 32
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("th"),
                    path = "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
                    offset = 4996,
                    size = 52
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("vi"),
                    path = "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
                    offset = 3500,
                    size = 32
                ),
                ResourceItem(
                    qualifiers = setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                    path = "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
                    offset = 2868,
                    size = 28
                ),
                ResourceItem(
                    qualifiers = LanguageSets.SupportUtils.languageSet("zh"),
                    path = "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
                    offset = 2868,
                    size = 28
                ),
                ResourceItem(
                    qualifiers = emptySet(),
                    path = "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
                    offset = 2945,
                    size = 28
                )
            )
        )
    }
}
