/*
 * Describes three localized strings as Compose Multiplatform StringResource values that the
 * library's resource reader can load at runtime. Each private getter builds one StringResource
 * from an id, a key and a set of ResourceItem entries, and invoke gathers all three into a list.
 * Each ResourceItem pairs a qualifier set with the path of a per-locale strings.commonMain.cvr
 * file plus the byte offset and byte size of that string's entry in it, so the library can read
 * just that slice instead of parsing the whole file. No state is kept between calls, and none of
 * the getters depends on another, so they can run in any order.
 */
package app.resources.strings

import app.resources.qualifiers.LanguageSets.languageSet
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Builds string resources (today finished count tips, subscription successful, swipe to view months)
// from per-locale resource items; the default locale item has no qualifiers.
class StringResourceFactory2 : () -> Any {

    /**
     * Because the class implements the function type () -> Any, callers run it as a plain function
     * call and get back a List typed only as Any, so they must cast it to use its elements. The
     * list always holds exactly three StringResource values in this order: swipe_to_view_months,
     * subscription_successful, today_finished_count_tips_10. Each call runs all three getters
     * again and builds new StringResource and ResourceItem objects, with nothing cached between
     * calls.
     */
    override fun invoke(): Any = listOf(getSwipeToViewMonths(), getSubscriptionSuccessful(), getTodayFinishedCountTips10())

    /**
     * The id is the key prefixed with "string:", and both must match the entry actually stored at
     * each offset, or a lookup returns some other text. Every item's path folder matches its
     * qualifiers, for example es plus region ES reads values-es-rES while plain es reads
     * values-es, at offsets 11737 and 11785. Portuguese appears only with regions BR and PT and
     * has no language-only item, so for any other Portuguese region the library's own resolver
     * picks an item, and the emptySet() item is the only one with no qualifier constraints. Here
     * the default text is the 56 bytes starting at offset 10896.
     */
    private fun getSwipeToViewMonths(): StringResource = StringResource(
        id = "string:swipe_to_view_months",
        key = "swipe_to_view_months",
        items = setOf(
            ResourceItem(
                languageSet("ar"),
                "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
                14253, 68
            ),
            ResourceItem(
                languageSet("de"),
                "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
                11705, 68
            ),
            ResourceItem(
                setOf(LanguageQualifier("es"), RegionQualifier("ES")),
                "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
                11737, 64
            ),
            ResourceItem(
                languageSet("es"),
                "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
                11785, 64
            ),
            ResourceItem(
                languageSet("fil"),
                "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
                12289, 76
            ),
            ResourceItem(
                languageSet("fr"),
                "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
                12305, 72
            ),
            ResourceItem(
                languageSet("hi"),
                "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
                21373, 136
            ),
            ResourceItem(
                languageSet("in"),
                "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
                11245, 72
            ),
            ResourceItem(
                languageSet("it"),
                "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
                12777, 60
            ),
            ResourceItem(
                languageSet("ja"),
                "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
                12885, 68
            ),
            ResourceItem(
                languageSet("ko"),
                "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
                11837, 64
            ),
            ResourceItem(
                setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
                11641, 64
            ),
            ResourceItem(
                setOf(LanguageQualifier("pt"), RegionQualifier("PT")),
                "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
                11741, 64
            ),
            ResourceItem(
                languageSet("ru"),
                "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
                16989, 104
            ),
            ResourceItem(
                languageSet("th"),
                "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
                20421, 108
            ),
            ResourceItem(
                languageSet("vi"),
                "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
                12821, 68
            ),
            ResourceItem(
                setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
                9669, 52
            ),
            ResourceItem(
                languageSet("zh"),
                "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
                9609, 52
            ),
            ResourceItem(
                emptySet(),
                "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
                10896, 56
            ),
        )
    )

    /**
     * Built with the same qualifier sets and file paths as the other two getters, with only the
     * offsets and sizes changed. These numbers follow the layout of the generated .cvr files, so
     * regenerating or editing a file means updating every offset and size that points into it. In
     * the Arabic file this entry spans offset 14185 for 67 bytes, ending at 14252. The
     * swipe_to_view_months entry then starts at 14253, one byte later, and the German file shows
     * the same spacing: 11641 plus 63 is 11704, followed by 11705. A wrong size cuts off the text
     * or pulls in bytes from the next entry.
     */
    private fun getSubscriptionSuccessful(): StringResource = StringResource(
        id = "string:subscription_successful",
        key = "subscription_successful",
        items = setOf(
            ResourceItem(
                languageSet("ar"),
                "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
                14185, 67
            ),
            ResourceItem(
                languageSet("de"),
                "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
                11641, 63
            ),
            ResourceItem(
                setOf(LanguageQualifier("es"), RegionQualifier("ES")),
                "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
                11677, 59
            ),
            ResourceItem(
                languageSet("es"),
                "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
                11725, 59
            ),
            ResourceItem(
                languageSet("fil"),
                "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
                12225, 63
            ),
            ResourceItem(
                languageSet("fr"),
                "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
                12249, 55
            ),
            ResourceItem(
                languageSet("hi"),
                "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
                21297, 75
            ),
            ResourceItem(
                languageSet("in"),
                "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
                11185, 59
            ),
            ResourceItem(
                languageSet("it"),
                "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
                12701, 75
            ),
            ResourceItem(
                languageSet("ja"),
                "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
                12837, 47
            ),
            ResourceItem(
                languageSet("ko"),
                "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
                11785, 51
            ),
            ResourceItem(
                setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
                11577, 63
            ),
            ResourceItem(
                setOf(LanguageQualifier("pt"), RegionQualifier("PT")),
                "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
                11673, 67
            ),
            ResourceItem(
                languageSet("ru"),
                "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
                16889, 99
            ),
            ResourceItem(
                languageSet("th"),
                "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
                20321, 99
            ),
            ResourceItem(
                languageSet("vi"),
                "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
                12757, 63
            ),
            ResourceItem(
                setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
                9621, 47
            ),
            ResourceItem(
                languageSet("zh"),
                "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
                9561, 47
            ),
            ResourceItem(
                emptySet(),
                "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
                10832, 63
            ),
        )
    )

    /**
     * Continues the Arabic sequence: swipe_to_view_months ends at 14253 plus 68, which is 14321,
     * and this entry starts at 14322, so in that file all three strings sit almost back to back.
     * That spacing does not hold in every file. In the default values file, swipe_to_view_months
     * ends at 10952, but this entry starts at 10983, so each offset must be read from its own file
     * rather than worked out from its neighbours. The zh and zh-HK items sit 60 bytes apart in
     * different files, 9662 and 9722, and share a size of 72.
     */
    private fun getTodayFinishedCountTips10(): StringResource = StringResource(
        id = "string:today_finished_count_tips_10",
        key = "today_finished_count_tips_10",
        items = setOf(
            ResourceItem(
                languageSet("ar"),
                "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr",
                14322, 68
            ),
            ResourceItem(
                languageSet("de"),
                "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr",
                11774, 64
            ),
            ResourceItem(
                setOf(LanguageQualifier("es"), RegionQualifier("ES")),
                "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr",
                11802, 64
            ),
            ResourceItem(
                languageSet("es"),
                "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr",
                11850, 64
            ),
            ResourceItem(
                languageSet("fil"),
                "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr",
                12366, 76
            ),
            ResourceItem(
                languageSet("fr"),
                "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr",
                12378, 76
            ),
            ResourceItem(
                languageSet("hi"),
                "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr",
                21510, 84
            ),
            ResourceItem(
                languageSet("in"),
                "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr",
                11318, 72
            ),
            ResourceItem(
                languageSet("it"),
                "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr",
                12838, 64
            ),
            ResourceItem(
                languageSet("ja"),
                "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr",
                12954, 64
            ),
            ResourceItem(
                languageSet("ko"),
                "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr",
                11902, 64
            ),
            ResourceItem(
                setOf(LanguageQualifier("pt"), RegionQualifier("BR")),
                "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr",
                11706, 64
            ),
            ResourceItem(
                setOf(LanguageQualifier("pt"), RegionQualifier("PT")),
                "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr",
                11806, 64
            ),
            ResourceItem(
                languageSet("ru"),
                "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr",
                17094, 100
            ),
            ResourceItem(
                languageSet("th"),
                "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr",
                20530, 100
            ),
            ResourceItem(
                languageSet("vi"),
                "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr",
                12890, 68
            ),
            ResourceItem(
                setOf(LanguageQualifier("zh"), RegionQualifier("HK")),
                "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr",
                9722, 72
            ),
            ResourceItem(
                languageSet("zh"),
                "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr",
                9662, 72
            ),
            ResourceItem(
                emptySet(),
                "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr",
                10983, 64
            ),
        )
    )
}
