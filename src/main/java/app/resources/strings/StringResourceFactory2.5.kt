/*
 * Describes three localized strings as Compose Multiplatform StringResource values, each pairing
 * an id and a key with one ResourceItem per locale variant. Every ResourceItem names a compiled
 * strings file for one values folder, plus a byte offset and a byte length that locate that
 * string's entry inside the file. This lets the library read a single entry without parsing the
 * whole file. All three builders list the same nineteen variants: fourteen language-only sets,
 * four language-plus-region sets and one empty set for the default values folder. The builders
 * share no state and can be called in any order, and each call constructs a new resource.
 */
package app.resources.strings

import app.resources.qualifiers.LanguageSets
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Builds the string resources for the today-finished-count tips, the splash slogan and the purchase-failed message.
internal object StringResourceFactory {

    /**
     * Builds the resource whose id is "string:" followed by the key, so the two must change
     * together if the key is renamed. At runtime the library matches the item qualifiers against
     * the current locale. An item that carries both a language and a region, such as es with ES,
     * is the closer match for that region. The language-only es item covers other Spanish regions.
     * The empty-set item is the fallback when no language matches. As a worked example, the Arabic
     * entry starts at byte 14459 and spans 67 bytes, so it ends at byte 14525 inclusive.
     */
    private fun buildTodayFinishedCountTips(): Any = StringResource(
        id = "string:today_finished_count_tips_2",
        key = "today_finished_count_tips_2",
        items = setOf(
            ResourceItem(LanguageSets.forLanguage("ar"), "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr", 14459L, 67L),
            ResourceItem(LanguageSets.forLanguage("de"), "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr", 11899L, 63L),
            ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr", 11923L, 59L),
            ResourceItem(LanguageSets.forLanguage("es"), "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr", 11971L, 63L),
            ResourceItem(LanguageSets.forLanguage("fil"), "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr", 12503L, 67L),
            ResourceItem(LanguageSets.forLanguage("fr"), "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr", 12519L, 71L),
            ResourceItem(LanguageSets.forLanguage("hi"), "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr", 21667L, 67L),
            ResourceItem(LanguageSets.forLanguage("in"), "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr", 11455L, 71L),
            ResourceItem(LanguageSets.forLanguage("it"), "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr", 12959L, 63L),
            ResourceItem(LanguageSets.forLanguage("ja"), "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr", 13087L, 67L),
            ResourceItem(LanguageSets.forLanguage("ko"), "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr", 12031L, 63L),
            ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr", 11827L, 63L),
            ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr", 11927L, 63L),
            ResourceItem(LanguageSets.forLanguage("ru"), "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr", 17279L, 83L),
            ResourceItem(LanguageSets.forLanguage("th"), "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr", 20735L, 91L),
            ResourceItem(LanguageSets.forLanguage("vi"), "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr", 13035L, 71L),
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr", 9867L, 71L),
            ResourceItem(LanguageSets.forLanguage("zh"), "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr", 9807L, 71L),
            ResourceItem(emptySet(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 11104L, 63L),
        ),
    )

    /**
     * Follows the same pattern for the splash slogan, with offsets into the same per-locale files
     * as the other builders. Each length is the byte size of that locale's encoded entry, so it
     * varies widely: the Hindi entry takes 213 bytes while the default takes 81. A length that
     * does not match the file would return a cut-off or run-on entry, so offsets and lengths must
     * be regenerated together with the files. As a worked example, the default entry covers bytes
     * 10501 through 10581, since 10501 plus 81 is 10582, which is exclusive.
     */
    private fun buildSplashSlogan(): Any = StringResource(
        id = "string:splash_slogan",
        key = "splash_slogan",
        items = setOf(
            ResourceItem(LanguageSets.forLanguage("ar"), "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr", 13837L, 133L),
            ResourceItem(LanguageSets.forLanguage("de"), "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr", 11357L, 97L),
            ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr", 11425L, 77L),
            ResourceItem(LanguageSets.forLanguage("es"), "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr", 11473L, 77L),
            ResourceItem(LanguageSets.forLanguage("fil"), "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr", 11925L, 97L),
            ResourceItem(LanguageSets.forLanguage("fr"), "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr", 11969L, 85L),
            ResourceItem(LanguageSets.forLanguage("hi"), "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr", 20753L, 213L),
            ResourceItem(LanguageSets.forLanguage("in"), "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr", 10893L, 105L),
            ResourceItem(LanguageSets.forLanguage("it"), "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr", 12417L, 81L),
            ResourceItem(LanguageSets.forLanguage("ja"), "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr", 12557L, 105L),
            ResourceItem(LanguageSets.forLanguage("ko"), "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr", 11493L, 109L),
            ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr", 11317L, 85L),
            ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr", 11413L, 85L),
            ResourceItem(LanguageSets.forLanguage("ru"), "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr", 16469L, 137L),
            ResourceItem(LanguageSets.forLanguage("th"), "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr", 19809L, 177L),
            ResourceItem(LanguageSets.forLanguage("vi"), "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr", 12457L, 97L),
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr", 9369L, 81L),
            ResourceItem(LanguageSets.forLanguage("zh"), "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr", 9305L, 85L),
            ResourceItem(emptySet(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 10501L, 81L),
        ),
    )

    /**
     * Builds the purchase-failed resource from the same nineteen variants. The es-rES and es items
     * both use offset 8615 and length 47, but they point into different files, so they are
     * separate byte ranges. Because the paths differ, the two items are not equal and the set
     * keeps both. The zh-rHK and zh items likewise read from their own files: the first covers
     * 7011 through 7049 and the second covers 6991 through 7029. Adding a locale here means adding
     * an item with its qualifier set, its file path and its exact offset and length.
     */
    private fun buildPurchaseFailed(): Any = StringResource(
        id = "string:purchase_failed",
        key = "purchase_failed",
        items = setOf(
            ResourceItem(LanguageSets.forLanguage("ar"), "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr", 10351L, 51L),
            ResourceItem(LanguageSets.forLanguage("de"), "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr", 8459L, 51L),
            ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr", 8615L, 47L),
            ResourceItem(LanguageSets.forLanguage("es"), "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr", 8615L, 47L),
            ResourceItem(LanguageSets.forLanguage("fil"), "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr", 8903L, 47L),
            ResourceItem(LanguageSets.forLanguage("fr"), "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr", 8963L, 47L),
            ResourceItem(LanguageSets.forLanguage("hi"), "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr", 15987L, 59L),
            ResourceItem(LanguageSets.forLanguage("in"), "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr", 8263L, 43L),
            ResourceItem(LanguageSets.forLanguage("it"), "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr", 9271L, 63L),
            ResourceItem(LanguageSets.forLanguage("ja"), "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr", 9331L, 39L),
            ResourceItem(LanguageSets.forLanguage("ko"), "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr", 8575L, 43L),
            ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr", 8475L, 43L),
            ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr", 8527L, 43L),
            ResourceItem(LanguageSets.forLanguage("ru"), "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr", 12339L, 95L),
            ResourceItem(LanguageSets.forLanguage("th"), "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr", 15039L, 75L),
            ResourceItem(LanguageSets.forLanguage("vi"), "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr", 9483L, 55L),
            ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr", 7011L, 39L),
            ResourceItem(LanguageSets.forLanguage("zh"), "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr", 6991L, 39L),
            ResourceItem(emptySet(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 7959L, 43L),
        ),
    )
}
