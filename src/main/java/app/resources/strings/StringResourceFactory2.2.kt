/*
 * Describes three localized strings as Compose Multiplatform StringResource values. Each value
 * maps a locale qualifier set to a byte range inside a per-locale strings.commonMain.cvr file.
 * invoke builds all three through the private builders and returns them as one list, so every call
 * creates new objects. Each builder lists the same nineteen locale variants in the same order:
 * plain languages via LanguageSets, four language-plus-region pairs built inline, and an
 * empty-qualifier default. The resource library later picks the item whose qualifiers best fit the
 * running locale and reads that slice of the file.
 */
package app.resources.strings

import app.resources.qualifiers.LanguageSets
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Builds the string resources for the purchase and today-finished-count tip messages,
// one resource item per locale variant.
// LanguageSets.languageSet(languageCode) gives the qualifier set for a plain language code.
@OptIn(InternalResourceApi::class)
public class StringResourceFactory2 : () -> Any? {
    /**
     * The return type is Any? to satisfy the () -> Any? supertype, so callers only see a List of
     * StringResource after a cast. The positions are fixed as purchase, tips_5, tips_1, and any
     * caller that indexes the list depends on that order.
     */
    override fun invoke(): Any? = listOf(createPurchaseSuccessfulResource(), createTodayFinishedCountTips5Resource(), createTodayFinishedCountTips1Resource())

    /**
     * The two numbers in each ResourceItem are a byte offset and a length inside that locale's
     * file. For example, "ar" reads 55 bytes starting at 10403, ending at byte 10457. These pairs
     * must match the .cvr files exactly: if a file's content changes, later offsets shift, and
     * stale values would return the wrong text or a broken slice. The id is always "string:"
     * followed by the key.
     */
    private fun createPurchaseSuccessfulResource() = StringResource(
id="string:purchase_successful",
key="purchase_successful",
items=setOf(
ResourceItem(LanguageSets.languageSet("ar"), "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr", 10403, 55),
ResourceItem(LanguageSets.languageSet("de"), "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr", 8511, 51),
ResourceItem(setOf(LanguageQualifier("es"),RegionQualifier("ES")), "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr", 8663, 47),
ResourceItem(LanguageSets.languageSet("es"), "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr", 8663, 47),
ResourceItem(LanguageSets.languageSet("fil"), "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr", 8951, 55),
ResourceItem(LanguageSets.languageSet("fr"), "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr", 9011, 47),
ResourceItem(LanguageSets.languageSet("hi"), "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr", 16047, 59),
ResourceItem(LanguageSets.languageSet("in"), "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr", 8307, 51),
ResourceItem(LanguageSets.languageSet("it"), "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr", 9335, 67),
ResourceItem(LanguageSets.languageSet("ja"), "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr", 9371, 43),
ResourceItem(LanguageSets.languageSet("ko"), "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr", 8619, 47),
ResourceItem(setOf(LanguageQualifier("pt"),RegionQualifier("BR")), "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr", 8519, 55),
ResourceItem(setOf(LanguageQualifier("pt"),RegionQualifier("PT")), "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr", 8571, 55),
ResourceItem(LanguageSets.languageSet("ru"), "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr", 12435, 91),
ResourceItem(LanguageSets.languageSet("th"), "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr", 15115, 79),
ResourceItem(LanguageSets.languageSet("vi"), "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr", 9539, 59),
ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("HK")), "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr", 7051, 43),
ResourceItem(LanguageSets.languageSet("zh"), "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr", 7031, 43),
ResourceItem(emptySet(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 8003, 55)
)
)

  /**
   * A region-qualified item such as es plus ES can only win when both language and region fit. A
   * Spanish locale with another region falls back to the plain "es" item, and a locale whose
   * language is not listed falls back to the empty-set default. Offsets are specific to each file:
   * "es-rES" starts at 12103 while "es" starts at 12155, because the two files are laid out
   * separately even though both lengths are 63.
   */
  private fun createTodayFinishedCountTips5Resource() = StringResource(
id="string:today_finished_count_tips_5",
key="today_finished_count_tips_5",
items=setOf(
ResourceItem(LanguageSets.languageSet("ar"), "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr", 14671, 67),
ResourceItem(LanguageSets.languageSet("de"), "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr", 12099, 63),
ResourceItem(setOf(LanguageQualifier("es"),RegionQualifier("ES")), "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr", 12103, 63),
ResourceItem(LanguageSets.languageSet("es"), "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr", 12155, 63),
ResourceItem(LanguageSets.languageSet("fil"), "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr", 12715, 71),
ResourceItem(LanguageSets.languageSet("fr"), "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr", 12735, 83),
ResourceItem(LanguageSets.languageSet("hi"), "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr", 21919, 67),
ResourceItem(LanguageSets.languageSet("in"), "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr", 11659, 63),
ResourceItem(LanguageSets.languageSet("it"), "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr", 13151, 63),
ResourceItem(LanguageSets.languageSet("ja"), "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr", 13295, 79),
ResourceItem(LanguageSets.languageSet("ko"), "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr", 12227, 71),
ResourceItem(setOf(LanguageQualifier("pt"),RegionQualifier("BR")), "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr", 12015, 59),
ResourceItem(setOf(LanguageQualifier("pt"),RegionQualifier("PT")), "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr", 12115, 59),
ResourceItem(LanguageSets.languageSet("ru"), "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr", 17555, 91),
ResourceItem(LanguageSets.languageSet("th"), "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr", 21023, 87),
ResourceItem(LanguageSets.languageSet("vi"), "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr", 13247, 71),
ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("HK")), "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr", 10083, 71),
ResourceItem(LanguageSets.languageSet("zh"), "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr", 10023, 71),
ResourceItem(emptySet(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 11296, 59)
)
)

  /**
   * In the default file this entry spans bytes 11048 to 11102 (55 bytes), which lies before tips_5
   * at 11296. Ranges for different keys in one file therefore do not overlap here, but they need
   * not be adjacent or in key order. Lengths vary by locale for the same key, such as 103 for "th"
   * against 55 for the default, so a length from one locale cannot be reused for another.
   */
  private fun createTodayFinishedCountTips1Resource() = StringResource(
id="string:today_finished_count_tips_1",
key="today_finished_count_tips_1",
items=setOf(
ResourceItem(LanguageSets.languageSet("ar"), "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr", 14391, 67),
ResourceItem(LanguageSets.languageSet("de"), "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr", 11839, 59),
ResourceItem(setOf(LanguageQualifier("es"),RegionQualifier("ES")), "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr", 11867, 55),
ResourceItem(LanguageSets.languageSet("es"), "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr", 11915, 55),
ResourceItem(LanguageSets.languageSet("fil"), "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr", 12443, 59),
ResourceItem(LanguageSets.languageSet("fr"), "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr", 12455, 63),
ResourceItem(LanguageSets.languageSet("hi"), "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr", 21595, 71),
ResourceItem(LanguageSets.languageSet("in"), "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr", 11391, 63),
ResourceItem(LanguageSets.languageSet("it"), "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr", 12903, 55),
ResourceItem(LanguageSets.languageSet("ja"), "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr", 13019, 67),
ResourceItem(LanguageSets.languageSet("ko"), "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr", 11967, 63),
ResourceItem(setOf(LanguageQualifier("pt"),RegionQualifier("BR")), "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr", 11771, 55),
ResourceItem(setOf(LanguageQualifier("pt"),RegionQualifier("PT")), "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr", 11871, 55),
ResourceItem(LanguageSets.languageSet("ru"), "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr", 17195, 83),
ResourceItem(LanguageSets.languageSet("th"), "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr", 20631, 103),
ResourceItem(LanguageSets.languageSet("vi"), "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr", 12959, 75),
ResourceItem(setOf(LanguageQualifier("zh"),RegionQualifier("HK")), "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr", 9795, 71),
ResourceItem(LanguageSets.languageSet("zh"), "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr", 9735, 71),
ResourceItem(emptySet(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 11048, 55)
)
)
}
