/*
 * Describes three localized strings for the Compose Multiplatform resource system and returns them
 * together as one list. Each private builder returns a StringResource whose items map a locale
 * qualifier set to a byte range inside that locale's strings .cvr file. The library then reads the
 * range that best fits the current locale. invoke calls the three builders in a fixed order and
 * returns the list typed as Any, so callers must cast it to use the entries. No state is kept
 * between calls, so every invocation builds new objects.
 */
package app.resources.strings

import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Builds string resources. These private factories assemble the localized
// resource items for the subscription-failed, start-now and today-finished-count strings.
class StringResourceFactory2 : () -> Any {

    /**
     * Builds subscription_failed with 19 items. Eighteen are keyed by a language, or a language
     * plus region, and one has an empty qualifier set that the library uses as the fallback when
     * no locale item matches. The third and fourth ResourceItem arguments are the byte offset and
     * length of this string's entry in that file, so the default text spans bytes 10776 through
     * 10830 (10776 + 55 - 1). These ranges hold only while each .cvr file keeps its current
     * contents. Any change to a strings file can move them, and they must be updated here to
     * match.
     */
    private fun subscriptionFailedResource(): StringResource =
        StringResource(
            id = "string:subscription_failed",
            key = "subscription_failed",
            items = setOf(
                ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr", 14125, 59),
                ResourceItem(setOf(LanguageQualifier("de")), "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr", 11577, 63),
                ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr", 11621, 55),
                ResourceItem(setOf(LanguageQualifier("es")), "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr", 11669, 55),
                ResourceItem(setOf(LanguageQualifier("fil")), "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr", 12165, 59),
                ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr", 12189, 59),
                ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr", 21221, 75),
                ResourceItem(setOf(LanguageQualifier("in")), "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr", 11133, 51),
                ResourceItem(setOf(LanguageQualifier("it")), "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr", 12629, 71),
                ResourceItem(setOf(LanguageQualifier("ja")), "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr", 12793, 43),
                ResourceItem(setOf(LanguageQualifier("ko")), "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr", 11737, 47),
                ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr", 11521, 55),
                ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr", 11617, 55),
                ResourceItem(setOf(LanguageQualifier("ru")), "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr", 16789, 99),
                ResourceItem(setOf(LanguageQualifier("th")), "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr", 20213, 107),
                ResourceItem(setOf(LanguageQualifier("vi")), "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr", 12697, 59),
                ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr", 9577, 43),
                ResourceItem(setOf(LanguageQualifier("zh")), "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr", 9517, 43),
                ResourceItem(emptySet(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 10776, 55)
            )
        )

    /**
     * Builds start_now with the same 19 locale keys as the other two builders, so any locale
     * covered by one of these strings is covered by all three. Region items such as es-ES or pt-BR
     * sit beside a language-only item for the same language. A Spanish locale with a region other
     * than ES is served the plain es item. In the ar file this entry starts at 14059 and runs for
     * 41 bytes, ending at 14099. That is before subscription_failed starts at 14125, so the two
     * ranges do not overlap.
     */
    private fun startNowResource(): StringResource =
        StringResource(
            id = "string:start_now",
            key = "start_now",
            items = setOf(
                ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr", 14059, 41),
                ResourceItem(setOf(LanguageQualifier("de")), "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr", 11531, 21),
                ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr", 11575, 21),
                ResourceItem(setOf(LanguageQualifier("es")), "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr", 11623, 21),
                ResourceItem(setOf(LanguageQualifier("fil")), "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr", 12107, 33),
                ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr", 12139, 25),
                ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr", 21127, 61),
                ResourceItem(setOf(LanguageQualifier("in")), "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr", 11083, 25),
                ResourceItem(setOf(LanguageQualifier("it")), "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr", 12571, 33),
                ResourceItem(setOf(LanguageQualifier("ja")), "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr", 12739, 25),
                ResourceItem(setOf(LanguageQualifier("ko")), "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr", 11687, 25),
                ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr", 11475, 21),
                ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr", 11571, 21),
                ResourceItem(setOf(LanguageQualifier("ru")), "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr", 16719, 41),
                ResourceItem(setOf(LanguageQualifier("th")), "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr", 20147, 25),
                ResourceItem(setOf(LanguageQualifier("vi")), "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr", 12631, 33),
                ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr", 9523, 29),
                ResourceItem(setOf(LanguageQualifier("zh")), "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr", 9463, 29),
                ResourceItem(emptySet(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 10647, 21)
            )
        )

    /**
     * Builds today_finished_count_tips_3 in the same shape as the other two builders; only the
     * key, id and byte ranges differ. Lengths vary by locale, from 59 bytes for es, es-ES, pt-BR
     * and pt-PT up to 99 for hi. Each range is only meaningful inside the file named beside it, so
     * pairing a qualifier with another locale's path would return text in the wrong language. The
     * zh-HK and zh items point to separate files at 9939 and 9879, so a Hong Kong locale gets its
     * own entry rather than the plain zh one.
     */
    private fun createTodayFinishedCountTips3(): StringResource =
        StringResource(
            id = "string:today_finished_count_tips_3",
            key = "today_finished_count_tips_3",
            items = setOf(
                ResourceItem(setOf(LanguageQualifier("ar")), "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr", 14527, 67),
                ResourceItem(setOf(LanguageQualifier("de")), "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr", 11963, 67),
                ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr", 11983, 59),
                ResourceItem(setOf(LanguageQualifier("es")), "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr", 12035, 59),
                ResourceItem(setOf(LanguageQualifier("fil")), "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr", 12571, 71),
                ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr", 12591, 71),
                ResourceItem(setOf(LanguageQualifier("hi")), "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr", 21735, 99),
                ResourceItem(setOf(LanguageQualifier("in")), "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr", 11527, 67),
                ResourceItem(setOf(LanguageQualifier("it")), "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr", 13023, 63),
                ResourceItem(setOf(LanguageQualifier("ja")), "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr", 13155, 67),
                ResourceItem(setOf(LanguageQualifier("ko")), "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr", 12095, 67),
                ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr", 11891, 59),
                ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr", 11991, 59),
                ResourceItem(setOf(LanguageQualifier("ru")), "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr", 17363, 91),
                ResourceItem(setOf(LanguageQualifier("th")), "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr", 20827, 95),
                ResourceItem(setOf(LanguageQualifier("vi")), "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr", 13107, 71),
                ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr", 9939, 71),
                ResourceItem(setOf(LanguageQualifier("zh")), "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr", 9879, 71),
                ResourceItem(emptySet(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 11168, 63)
            )
        )

    /**
     * Returns the three resources in a fixed order: subscription_failed at index 0, start_now at 1
     * and today_finished_count_tips_3 at 2. Code that reads the list by position depends on that
     * order. Each call runs all three builders again, so two calls return separate list instances.
     * Because the class is a () -> Any, it can be passed wherever a function value is expected.
     * Callers see only Any until they cast the result to a list of StringResource.
     */
    override fun invoke(): Any =
        listOf(subscriptionFailedResource(), startNowResource(), createTodayFinishedCountTips3())
}
