/*
 * Describes two localized Compose Multiplatform string resources. Each one maps locale qualifiers
 * to a byte span inside a per-locale strings.commonMain.cvr file. Calling invoke builds both
 * descriptors and returns them as a list typed Any, so callers must cast the elements back to
 * StringResource. Nothing is cached: every call constructs fresh StringResource and ResourceItem
 * objects. Both builders point into the same nineteen files, so their offsets depend on one shared
 * file layout.
 */
package app.resources.strings

import app.resources.qualifiers.LanguageSets
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Builds the string resources for the highlighted-areas settings strings.
object AdPhaseController : Function0<Any> {

    /**
     * The list order is fixed: index 0 is the highlighted-areas string and index 1 is its label. A
     * caller that reads by position will get the wrong string if this order changes.
     */
    override fun invoke(): Any = listOf(settings_highlighted_areas(), settings_highlighted_areas_label())

    /**
     * Returns a StringResource whose id is the key prefixed with "string:". Its items cover
     * eighteen qualified locales plus one entry with an empty qualifier set. In the library, that
     * empty-set entry is the default used when no locale entry matches.
     */
    private fun settings_highlighted_areas(): Any {
        // Each ResourceItem gives the qualifiers, the .cvr path, a byte offset and a byte size to
        // read. For Arabic, the text spans 74 bytes starting at offset 12701. Region-qualified
        // entries such as es with region ES sit beside the plain es entry, so a Spanish locale
        // from that region can resolve to its own span instead of the generic one.
        return StringResource(
            id = "string:settings_highlighted_areas", 
            key = "settings_highlighted_areas",
            items = setOf(
                ResourceItem(LanguageSets.of("ar"), "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr", 12701, 74),
                ResourceItem(LanguageSets.of("de"), "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr", 10377, 66),
                ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr", 10433, 58),
                ResourceItem(LanguageSets.of("es"), "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr", 10457, 58),
                ResourceItem(LanguageSets.of("fil"), "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr", 10865, 70),
                ResourceItem(LanguageSets.of("fr"), "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr", 10965, 62),
                ResourceItem(LanguageSets.of("hi"), "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr", 19253, 102),
                ResourceItem(LanguageSets.of("in"), "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr", 9961, 58),
                ResourceItem(LanguageSets.of("it"), "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr", 11225, 74),
                ResourceItem(LanguageSets.of("ja"), "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr", 11477, 66),
                ResourceItem(LanguageSets.of("ko"), "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr", 10525, 70),
                ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr", 10297, 58),
                ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr", 10409, 58),
                ResourceItem(LanguageSets.of("ru"), "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr", 15077, 82),
                ResourceItem(LanguageSets.of("th"), "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr", 18273, 86),
                ResourceItem(LanguageSets.of("vi"), "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr", 11417, 62),
                ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr", 8521, 46),
                ResourceItem(LanguageSets.of("zh"), "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr", 8461, 46),
                ResourceItem(emptySet(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 9605, 58)
            ),
        )
    }

    /**
     * Builds the label companion to the resource above. It uses the same file list with different
     * offsets and sizes, and its return is also typed Any.
     */
    private fun settings_highlighted_areas_label(): Any {
        // In every file, this label's span ends one byte before the other string's span begins. In
        // the default file, 9524 plus 80 reaches 9604, and the highlighted-areas entry starts at
        // 9605. For zh, 8396 plus 64 reaches 8460, followed by 8461. If either string's text
        // changes length, the offsets in both builders must shift together to keep reading the
        // right bytes.
        return StringResource(
            id = "string:settings_highlighted_areas_label", 
            key = "settings_highlighted_areas_label",
            items = setOf(
                ResourceItem(LanguageSets.of("ar"), "composeResources/com.melnelia.shared.resources/values-ar/strings.commonMain.cvr", 12584, 116),
                ResourceItem(LanguageSets.of("de"), "composeResources/com.melnelia.shared.resources/values-de/strings.commonMain.cvr", 10280, 96),
                ResourceItem(setOf(LanguageQualifier("es"), RegionQualifier("ES")), "composeResources/com.melnelia.shared.resources/values-es-rES/strings.commonMain.cvr", 10356, 76),
                ResourceItem(LanguageSets.of("es"), "composeResources/com.melnelia.shared.resources/values-es/strings.commonMain.cvr", 10380, 76),
                ResourceItem(LanguageSets.of("fil"), "composeResources/com.melnelia.shared.resources/values-fil/strings.commonMain.cvr", 10764, 100),
                ResourceItem(LanguageSets.of("fr"), "composeResources/com.melnelia.shared.resources/values-fr/strings.commonMain.cvr", 10872, 92),
                ResourceItem(LanguageSets.of("hi"), "composeResources/com.melnelia.shared.resources/values-hi/strings.commonMain.cvr", 19096, 156),
                ResourceItem(LanguageSets.of("in"), "composeResources/com.melnelia.shared.resources/values-in/strings.commonMain.cvr", 9888, 72),
                ResourceItem(LanguageSets.of("it"), "composeResources/com.melnelia.shared.resources/values-it/strings.commonMain.cvr", 11128, 96),
                ResourceItem(LanguageSets.of("ja"), "composeResources/com.melnelia.shared.resources/values-ja/strings.commonMain.cvr", 11376, 100),
                ResourceItem(LanguageSets.of("ko"), "composeResources/com.melnelia.shared.resources/values-ko/strings.commonMain.cvr", 10436, 88),
                ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("BR")), "composeResources/com.melnelia.shared.resources/values-pt-rBR/strings.commonMain.cvr", 10216, 80),
                ResourceItem(setOf(LanguageQualifier("pt"), RegionQualifier("PT")), "composeResources/com.melnelia.shared.resources/values-pt-rPT/strings.commonMain.cvr", 10324, 84),
                ResourceItem(LanguageSets.of("ru"), "composeResources/com.melnelia.shared.resources/values-ru/strings.commonMain.cvr", 14964, 112),
                ResourceItem(LanguageSets.of("th"), "composeResources/com.melnelia.shared.resources/values-th/strings.commonMain.cvr", 18124, 148),
                ResourceItem(LanguageSets.of("vi"), "composeResources/com.melnelia.shared.resources/values-vi/strings.commonMain.cvr", 11316, 100),
                ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("HK")), "composeResources/com.melnelia.shared.resources/values-zh-rHK/strings.commonMain.cvr", 8456, 64),
                ResourceItem(LanguageSets.of("zh"), "composeResources/com.melnelia.shared.resources/values-zh/strings.commonMain.cvr", 8396, 64),
                ResourceItem(emptySet(), "composeResources/com.melnelia.shared.resources/values/strings.commonMain.cvr", 9524, 80)
            ),
        )
    }
}
